/*
 * Menu tests check the start menu's items and highlight movement, the wrapped Help text, and that
 * the Setting screen stores the sound choice and level in AppState and shows them again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.dream.buzzme2.App;

public class MenuTest extends PhoneTest
{
	@Test
	public void startShowsMenuAndArrowsMoveHighlight() throws Exception
	{
		assertEquals("Login\nRegister\nTambah Point\nPerpanjang\nInvite\nSetting\nHelp\n", shown());
		SelectList list = (SelectList) screen().content;
		key(UP, UP, UP, UP, UP, UP, UP);
		assertEquals("Login", list.getSelectedText());
		// From Login at index 0, three DOWNs and one UP leave index 2, Tambah Point.
		key(DOWN, DOWN, DOWN, UP);
		assertEquals("Tambah Point", list.getSelectedText());
	}

	@Test
	public void helpShowsWrappedTextAndBackReturns() throws Exception
	{
		open("Help");
		LabelItem help = (LabelItem) screen().content.items.get(0);
		assertTrue(help.text.startsWith("Untuk mulai mengakses "));
		// The Help label wraps into enough lines to fill more than half the content height.
		assertTrue(help.getHeight() > screen().content.height / 2);
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof MainMenu);
	}

	@Test
	public void settingSavesSoundAndLevel() throws Exception
	{
		open("Setting");
		ChoiceGroup sound = (ChoiceGroup) screen().content.items.get(0);
		LevelSlider slider = (LevelSlider) screen().content.items.get(1);
		assertEquals(5, slider.level);
		// RIGHT moves the sound choice to index 1, DOWN moves to the slider, and two RIGHTs raise
		// the level from 5 to 7. The stored volume is ten times the level, so 70.
		key(RIGHT, DOWN, RIGHT, RIGHT);
		assertEquals(1, sound.getSelectedIndex());
		assertEquals(7, slider.level);
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof MainMenu);
		assertEquals(false, AppState.soundEnabled);
		assertEquals(70, AppState.volume);
		// Setting is still highlighted, so FIRE opens it again and shows that level 7 was kept.
		key(FIRE);
		assertEquals(7, ((LevelSlider) screen().content.items.get(1)).level);
		key(LEFT_SOFT);
	}
}
