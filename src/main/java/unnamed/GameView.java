package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The main canvas. It paints the root screen and hands every key to it with its game action.
 */
public final class GameView extends Canvas
{
	public BaseScreen root;

	static
	{
		MultiME.classLoaded("dl");
	}

	public GameView()
	{
		this.setFullScreenMode(true);
	}

	/**
	 * Starts the repaint thread on this canvas and opens the main menu, or, with Auto Login on,
	 * logs in as Login's OK does.
	 */
	public final void start()
	{
		RepaintThread thread = new RepaintThread();
		thread.target = this;
		thread.start();
		if (AppState.autoLogin)
		{
			new ActionForm("PUNKISH & BEE", 0, AppState.pinkTints).onCommand(null, "OK");
		}
		else
		{
			new MainMenu();
		}
	}

	protected final void paint(final Graphics g)
	{
		if (this.root != null)
		{
			this.root.paint(g);
		}
	}

	protected final void keyPressed(final int key)
	{
		if (this.root != null)
		{
			this.root.onKey(key, this.getGameAction(key));
			this.repaint();
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("dl");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
