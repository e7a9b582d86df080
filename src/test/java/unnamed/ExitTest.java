/*
 * Pressing the left soft key on the start menu ends the MIDlet, so the emulator's current MIDlet
 * changes.
 */
package unnamed;

import org.junit.Test;

import com.dream.buzzme2.App;

public class ExitTest extends PhoneTest
{
	@Test
	public void exitEndsTheMidlet() throws Exception
	{
		display().keyPressed(LEFT_SOFT);
		waitFor(() -> org.microemu.MIDletBridge.getCurrentMIDlet() != App.midlet);
	}
}
