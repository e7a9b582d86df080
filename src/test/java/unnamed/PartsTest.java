/*
 * Tests single components outside any screen. Painting is checked by drawing onto a fresh white
 * 300 by 300 image and scanning its pixels for the changed box or for highlight rows. The other
 * tests drive keys through onKey with MIDP game-action codes (1 up, 2 left, 5 right, 6 down, 8
 * fire) and then check state. They also cover text wrapping, Base64, dispatch by namespace and
 * MIDI playback.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Vector;
import java.util.function.Consumer;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.junit.Test;

import multime.MultiME;

/**
 * The parts that no screen uses yet, over their real collaborators, by family.
 */
public class PartsTest extends PhoneTest
{
	/**
	 * The box that painting touched on a white 300 by 300 image: left, top, right, bottom, the
	 * last two exclusive; left is 300 when nothing was painted.
	 */
	private static int[] painted(final Consumer<Graphics> painter)
	{
		// A mutable image starts all white in MIDP, so any other colour left afterwards was
		// painted.
		Image image = Image.createImage(300, 300);
		painter.accept(image.getGraphics());
		int[] rgb = new int[300 * 300];
		image.getRGB(rgb, 0, 300, 0, 0, 300, 300);
		int[] box = {300, 300, 0, 0};
		for (int i = 0; i < rgb.length; i++)
		{
			// Alpha is masked off so that only the colour decides whether a pixel counts as
			// painted.
			if ((rgb[i] & 0xFFFFFF) != 0xFFFFFF)
			{
				// Pixel index i maps to x = i % 300 and y = i / 300; for example i = 12345 gives x
				// 45 and y 41.
				box[0] = Math.min(box[0], i % 300);
				box[1] = Math.min(box[1], i / 300);
				box[2] = Math.max(box[2], i % 300 + 1);
				box[3] = Math.max(box[3], i / 300 + 1);
			}
		}
		return box;
	}

	/**
	 * Painted at (40, 40), the item paints something, and nothing beyond margin pixels to its
	 * left and right or outside its height.
	 */
	private static void assertPaintsWithin(final BaseComponent item, final int margin)
	{
		item.setPosition(40, 40);
		int[] box = painted(item::paint);
		String where = item.getClass().getSimpleName() + " painted " + box[0] + "," + box[1] + " to " + box[2] + "," + box[3];
		assertTrue(where, box[0] < box[2]);
		// margin lets items that draw a little past their width, such as focus frames, still pass,
		// while top and bottom stay strict.
		assertTrue(where, box[0] >= 40 - margin && box[1] >= 40 && box[2] <= 40 + item.width + margin && box[3] <= 40 + item.getHeight());
	}

	@Test
	public void spritesStepThroughTheirSequenceAndEmoticonsLoad() throws Exception
	{
		Image strip = Image.createImage(30, 10);
		Graphics g = strip.getGraphics();
		g.setColor(0xFF0000);
		// Only the middle 10 by 10 frame is red, so the painted box shows which frame is drawn.
		g.fillRect(10, 0, 10, 10);
		// Three columns in one row make three frames 10 wide, at x 0, 10 and 20.
		AnimatedSprite sprite = new AnimatedSprite(strip, 3, 1, new int[] {0, 1, 1, 2});
		assertEquals(10, sprite.getWidth());
		assertArrayEquals(new int[] {0, 10, 20}, sprite.sprite.frameX);
		assertTrue(sprite.canUpdate());
		// An update is granted at most once in its interval: 110 ms after the first grant it is
		// still refused, and after a further 110 ms it is granted.
		assertFalse(sprite.canUpdate());
		Thread.sleep(110);
		assertFalse(sprite.canUpdate());
		sprite.setPosition(40, 40);
		// Between the two updates the red frame 1 is drawn, filling exactly 40,40 to 50,50.
		assertArrayEquals(new int[] {40, 40, 50, 50}, painted(sprite::paint));
		Thread.sleep(110);
		assertTrue(sprite.canUpdate());
		assertEquals(2, sprite.sprite.sequence[sprite.sprite.frameIndex]);
		for (int i = 0; i < 9; i++)
		{
			// Emoticon animations 0 to 8 all load.
			assertNotNull(AppState.getAnimation(i));
		}
	}

	/**
	 * The rows, top and bottom exclusive, that the list's highlight fills at its left edge.
	 */
	private static int[] highlightedRows(final ScrollList list)
	{
		Image image = Image.createImage(300, 300);
		list.paint(image.getGraphics());
		int[] rows = {300, 0};
		int[] rgb = new int[300];
		// Reads one pixel column, three pixels in from the list's left edge, across all 300 rows.
		image.getRGB(rgb, 0, 1, list.x + 3, 0, 1, 300);
		for (int y = 0; y < 300; y++)
		{
			if ((rgb[y] & 0xFFFFFF) == 0xFF0000)
			{
				rows[0] = Math.min(rows[0], y);
				// rows[1] ends one past the last red row, so the pair is a half-open range.
				rows[1] = y + 1;
			}
		}
		return rows;
	}

	@Test
	public void listsWrapScrollAndSendTheItemOnFire()
	{
		ColorPicker colors = new ColorPicker(100);
		String[] sent = new String[1];
		colors.setListener((item, command) -> sent[0] = command);
		// Game action 1 is UP; from the first item it wraps to the last, index 9.
		colors.onKey(0, 1);
		assertEquals(9, colors.selectedIndex);
		colors.setPosition(40, 200);
		// A rounded list grows upward from y: with five of ten rows shown, the last item is
		// highlighted on the bottom row, and the first, after wrapping, on the top row.
		assertArrayEquals(new int[] {204 - colors.height / 5, 204}, highlightedRows(colors));
		// Game action 6 is DOWN; from index 9 it wraps to 0.
		colors.onKey(0, 6);
		assertEquals(0, colors.selectedIndex);
		// With a list height of 100 this expects rows 104 to 124, the top fifth of the area above
		// y + 4.
		assertArrayEquals(new int[] {204 - colors.height, 204 - colors.height * 4 / 5}, highlightedRows(colors));
		// Game action 8 is FIRE, which passes the selected item's name to the listener as the
		// command.
		colors.onKey(0, 8);
		assertEquals("black", sent[0]);
		assertEquals(16761088, ColorPicker.colorForName("gold"));
		// An unknown colour name falls back to 0.
		assertEquals(0, ColorPicker.colorForName("plaid"));
	}

	@Test
	public void ratingStaysWithinZeroToFive()
	{
		RatingBar rating = new RatingBar();
		// Game action 2 lowers the rating, but it stays at 0; seven raises with action 5 stop at
		// 5, and the label follows.
		rating.onKey(0, 2);
		rating.onKey(0, 2);
		assertEquals(0, rating.rating);
		assertEquals("Rating: 0", rating.label.text);
		for (int i = 0; i < 7; i++)
		{
			rating.onKey(0, 5);
		}
		assertEquals(5, rating.rating);
		assertEquals("Rating: 5", rating.label.text);
	}

	@Test
	public void itemsPaintWithinTheirBounds()
	{
		ChoiceItem menuItem = new ChoiceItem("Login", null, 120, 2, AppState.pinkTints);
		assertPaintsWithin(menuItem, 0);
		assertPaintsWithin(new ChoiceItem("TITLE", null, 120, 1, AppState.darkRedTints), 0);
		LabelItem text = new LabelItem("a label long enough to need three lines", null, 80, 80, null, null, 0);
		assertPaintsWithin(text, 0);
		// Three wrapped lines make the label taller than two font lines.
		assertTrue(text.getHeight() > 2 * Font.getDefaultFont().getHeight());
		TitledContainer container = new TitledContainer("T", 150, 100, false, true);
		container.body.add(new LabelItem("body", null, 130, 130, null, null, 0));
		assertPaintsWithin(container, 0);
		assertPaintsWithin(new LabelGroup(100, new String[] {"one two three four", "x"}, new int[] {0, 255}, new int[] {0, 1}, new int[] {0, 0}), 0);
		BevelBox bevel = new BevelBox(100, 30, 4, 4);
		bevel.setColors(1, 2, 3);
		assertPaintsWithin(bevel, 0);
		RoundedFrame frame = new RoundedFrame(100, 30, 4, 4);
		frame.setColors(1, 2, 3);
		assertPaintsWithin(frame, 0);
		// A stripe built with height 0 and sized afterwards may draw up to 20 pixels beyond its
		// width.
		StripeBar stripe = new StripeBar(100, 0, true);
		stripe.setHeight(6);
		assertPaintsWithin(stripe, 20);
		assertPaintsWithin(new StripeBar(100, 6, false), 0);
		ImageLabelItem row = new ImageLabelItem("Ana", Image.createImage(16, 16), 3, 1, 150, new RoundedFrame(150, 10, 4, 4));
		// Focused rows and fields draw their highlight up to 5 pixels outside their width.
		row.focused = true;
		assertPaintsWithin(row, 5);
		LabeledField field = new LabeledField("Name", "a hint", null, new RoundedFrame(120, 10, 4, 4), new HighlightRenderer(0, 1, 2), 120);
		field.focused = true;
		assertPaintsWithin(field, 5);
		int[] header = painted(g -> new HeaderBar().paint(g, 40, 40, 100, 20));
		// The header fills exactly the 100 by 20 rectangle it is given.
		assertArrayEquals(new int[] {40, 40, 140, 60}, header);
	}

	@Test
	public void wrapFitsTheFirstAndLaterLinesAndBreaksLongWords()
	{
		Font font = Font.getDefaultFont();
		int w = font.stringWidth("abcd");
		// The first line's limit is the width of "ab ", so "ab abcd" does not fit and "ab" stands
		// alone; "abcd" fills the next line, and adding " ab" would pass w, so "ab" ends the text.
		assertArrayEquals(new String[] {"ab", "abcd", "ab"}, TextUtil.wrapText("ab abcd ab", font, w, font.stringWidth("ab ")));
		// One word wider than w is cut from its end until the head fits, giving "abcd" twice and
		// then the rest.
		assertArrayEquals(new String[] {"abcd", "abcd", "ab"}, TextUtil.wrapText("abcdabcdab", font, w, w));
		// Empty text yields one empty word, which fits, so the result is a single empty line.
		assertArrayEquals(new String[] {""}, TextUtil.wrapText("", font, w, w));
	}

	@Test
	public void base64EncodesWithoutPaddingAndDecodesImages() throws Exception
	{
		assertEquals("TWFu", new String(Base64Codec.encode("Man".getBytes())));
		// Two bytes give three characters with no '=' padding.
		assertEquals("TWE", new String(Base64Codec.encode("Ma".getBytes())));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		try (InputStream in = getClass().getResourceAsStream("/bee.png"))
		{
			for (int b = in.read(); b >= 0; b = in.read())
			{
				png.write(b);
			}
		}
		// A real PNG resource is sent through encode and then decodeImage to prove the round trip.
		Image bee = Base64Codec.decodeImage(new String(Base64Codec.encode(png.toByteArray())));
		assertNotNull(bee);
		// '*' is not a Base64 character, so decodeImage returns null instead of throwing.
		assertNull(Base64Codec.decodeImage("TW*u"));
	}

	@Test
	public void dispatcherDeliversToRegisteredNamespacesAndNamesStayUnique()
	{
		Dispatcher dispatcher = new Dispatcher();
		UniqueNameList list = new UniqueNameList(dispatcher);
		dispatcher.handlers.put("ns", list);
		dispatcher.deliver("ns", "ana");
		// "other" has no handler, so only "ana" reaches the list.
		dispatcher.deliver("other", "budi");
		assertEquals(1, list.names.size);
		// "ana" is already held and is not added twice; "citra" goes in at index 1.
		list.addName("ana", false);
		list.addName("citra", true);
		assertEquals(2, list.names.size);
		assertEquals("citra", list.names.get(1));
	}

	@Test
	public void midiPlaysTheStreamToItsEndAndRestartsWhenLooping() throws Exception
	{
		byte[] tune = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96, 'M', 'T', 'r', 'k', 0, 0, 0, 12,
			0, (byte) 0x90, 60, 64, 48, (byte) 0x80, 60, 64, 0, (byte) 0xFF, 0x2F, 0};
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The player reports its events on MultiME.out, which is captured here to see the end of
		// the tune.
		MultiME.out = new PrintStream(printed, true);
		MidiPlayer midi = new MidiPlayer();
		midi.play(new ByteArrayInputStream(tune), false);
		waitFor(() -> printed.toString().contains("Event: endOfMedia"));
		// This host closes its own sequencer at the end, so a looping player's restart is seen on
		// a player that records its calls.
		midi.play(new ByteArrayInputStream(tune), true);
		List<String> calls = new Vector<>();
		// The proxy records each method name it receives and answers every call with null.
		Player recorder = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] {Player.class}, (proxy, method, args) ->
		{
			calls.add(method.getName());
			return null;
		});
		// Telling the looping player that the media ended makes it call start on the player it is
		// given.
		midi.playerUpdate(recorder, PlayerListener.END_OF_MEDIA, null);
		waitFor(() -> calls.contains("start"));
	}
}
