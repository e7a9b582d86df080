package unnamed;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import chatserver.ChatServer;
import com.dream.buzzme2.App;

/**
 * Starts the MIDlet once in headless MicroEmulator, with the server stand-in on a free port, and
 * drives it with keys and commands as a user would.
 */
public abstract class PhoneTest
{
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
	static ChatServer server;

	@BeforeClass
	public static void startPhone() throws Exception
	{
		if (server != null)
		{
			return;
		}
		server = new ChatServer(0);
		Thread thread = new Thread(server);
		thread.setDaemon(true);
		thread.start();
		File jad = File.createTempFile("midlet", ".jad");
		jad.deleteOnExit();
		try (FileWriter writer = new FileWriter(jad))
		{
			writer.write("Chat-Server: localhost:" + server.getPort() + "\n");
		}
		Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", jad.getPath(), "com.dream.buzzme2.MainMidlet"});
		waitFor(() -> App.mainCanvas != null && App.mainCanvas.root instanceof MainMenu);
	}

	static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/**
	 * Waits until the events queued before this call have been handled.
	 */
	static void settle() throws InterruptedException
	{
		CountDownLatch done = new CountDownLatch(1);
		display().getDisplay().callSerially(done::countDown);
		done.await(5, TimeUnit.SECONDS);
	}

	static void key(final int... codes) throws InterruptedException
	{
		for (int code : codes)
		{
			display().keyPressed(code);
			settle();
		}
	}

	static void waitFor(final BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 300; i++)
		{
			if (condition.getAsBoolean())
			{
				return;
			}
			Thread.sleep(50);
		}
		fail("timed out");
	}

	/**
	 * Highlights the menu item with that label from the top of the menu and selects it.
	 */
	static void open(final String label) throws Exception
	{
		SelectList list = (SelectList) screen().content;
		while (list.selectedIndex > 0)
		{
			key(UP);
		}
		for (int i = 0; !label.equals(list.getSelectedText()); i++)
		{
			if (i == list.items.size)
			{
				fail("no menu item " + label);
			}
			key(DOWN);
		}
		key(RIGHT_SOFT);
	}

	static Screen screen()
	{
		return (Screen) App.mainCanvas.root;
	}

	/**
	 * The labels and field texts of the shown screen's content, one a line.
	 */
	static String shown()
	{
		if (!(App.mainCanvas.root instanceof Screen))
		{
			return "";
		}
		StringBuilder text = new StringBuilder();
		ObjectList items = screen().content.items;
		for (int i = 0; i < items.size; i++)
		{
			Object item = items.get(i);
			text.append(item instanceof LabeledItem ? ((LabeledItem) item).getLabel() : "")
				.append(item instanceof InputField ? ((InputField) item).title + ((InputField) item).getText() : "").append('\n');
		}
		return text.toString();
	}

	/**
	 * Opens the focused field's text box with fire, types text there and confirms it with OK.
	 */
	static void type(final String text) throws Exception
	{
		key(FIRE);
		waitFor(() -> display().getCurrent() instanceof TextBox);
		Displayable box = display().getCurrent();
		((TextBox) box).setString(text);
		command(box, "OK");
		waitFor(() -> display().getCurrent() == App.mainCanvas);
	}

	/**
	 * Presses the soft key of the displayable's command with that label.
	 */
	static void command(final Displayable displayable, final String label) throws Exception
	{
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		for (Object command : (Vector<?>) commands.invoke(displayable))
		{
			if (((Command) command).getLabel().equals(label))
			{
				display().commandAction((Command) command, displayable);
				settle();
				return;
			}
		}
		fail("no command " + label);
	}
}
