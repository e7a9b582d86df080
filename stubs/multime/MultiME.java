package multime;

import java.io.IOException;
import java.io.PrintStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Stand-in for the runtime of the tool that packed this MIDlet. Each call is handed on to MIDP.
 */
public final class MultiME
{
	public static PrintStream out = System.out;

	/**
	 * The packer's runtime tracks its classes by these ids; a single MIDlet has nothing to track.
	 */
	public static void classLoaded(final String id)
	{
	}

	public static Image createImage(final String path, final String id) throws IOException
	{
		return Image.createImage(path);
	}

	public static RecordStore openRecordStore(final String name, final boolean create, final String id) throws RecordStoreException
	{
		return RecordStore.openRecordStore(name, create);
	}

	/**
	 * Nothing else consumes a command here, so the listener always handles it.
	 */
	public static boolean previewCommandAction(final CommandListener listener, final Command command, final Displayable displayable)
	{
		return false;
	}
}
