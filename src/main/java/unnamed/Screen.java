package unnamed;

import javax.microedition.lcdui.Graphics;

import com.dream.buzzme2.App;

import multime.MultiME;

/**
 * A titled screen: its content above a soft key bar. A menu's content is a SelectList.
 */
public class Screen extends FormScreen
{
	public ScreenContainer content;
	public CommandBar commandBar;
	private TitledContainer container;

	static
	{
		MultiME.classLoaded("do");
	}

	public Screen(final String title, final boolean isMenu)
	{
		this(title, isMenu, true);
	}

	public Screen(final String title, final boolean isMenu, final boolean scrollable)
	{
		this(title, isMenu, scrollable, null);
	}

	/**
	 * Null colors give the title bar its default scheme.
	 */
	public Screen(final String title, final boolean isMenu, final boolean scrollable, final int[] colors)
	{
		this.commandBar = new CommandBar(this.width);
		int bodyHeight = this.height - this.commandBar.getHeight();
		if (colors == null)
		{
			this.container = new TitledContainer(title, this.width, bodyHeight, isMenu, scrollable);
		}
		else
		{
			this.container = new TitledContainer(title, this.width, bodyHeight, isMenu, scrollable, colors);
		}
		this.container.setPosition(0, 0);
		this.container.setOwner(this);
		this.commandBar.setPosition(0, bodyHeight);
		this.content = this.container.body;
	}

	/**
	 * Shows a screen that holds one text, with one command for the listener.
	 */
	public static void showText(final String title, final String text, final String command, final CommandListener2 listener, final int[] colors)
	{
		Screen scr = new Screen(title, false, true, colors);
		scr.content.add(new LabelItem(text, null, scr.content.getWidth() - 20, scr.content.getWidth() - 20, null, null, 0));
		scr.commandBar.setLeftCommand(command);
		scr.commandBar.setListener(listener);
		App.show(scr);
	}

	public void paint(final Graphics g)
	{
		g.setColor(16777215);
		g.fillRect(this.x, this.y, this.width, this.height);
		this.container.paint(g);
		this.commandBar.paint(g);
	}

	public boolean canUpdate()
	{
		return this.container.canUpdate();
	}

	/**
	 * The soft keys go to the command bar, every other key to the content.
	 */
	public void onKey(final int key, final int type)
	{
		if (key == -6 || key == -7)
		{
			this.commandBar.onKey(key, type);
		}
		else
		{
			this.container.onKey(key, type);
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("do");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
