package multime;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the packer's display wrapper: the MIDlet's own Display, with setCurrent and
 * callSerially.
 */
public final class FakeDisplay
{
	public static Display getDisplay(final MIDlet midlet)
	{
		return Display.getDisplay(midlet);
	}
}
