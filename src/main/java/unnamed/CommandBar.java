/*
 * Paints a bar with the left command at the left edge and the right command at the right edge, and
 * turns soft key presses into commands for the listener inherited from ActionComponent. A null
 * command draws no text and ignores its key.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The soft key bar: key -6 sends the left command and -7 the right one to the listener.
 */
public final class CommandBar extends ActionComponent
{
	private String leftCommand;
	private String rightCommand;
	private Font font;

	static
	{
		MultiME.classLoaded("dp");
	}

	public CommandBar(final int width)
	{
		this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
		this.width = width;
		// One line of the small bold font plus 2 pixels above and below it.
		this.height = this.font.getHeight() + 4;
	}

	public final void setLeftCommand(final String command)
	{
		this.leftCommand = command;
	}

	public final void setRightCommand(final String command)
	{
		this.rightCommand = command;
	}

	public final void paint(final Graphics g)
	{
		g.setColor(AppState.darkRedTints[0]);
		g.fillRect(this.x, this.y, this.width, this.height);
		g.setColor(16777215);
		g.setFont(this.font);
		if (this.leftCommand != null)
		{
			g.drawString(this.leftCommand, this.x + 3, this.y + 2, Graphics.TOP | Graphics.LEFT);
		}
		if (this.rightCommand != null)
		{
			g.drawString(this.rightCommand, this.x + this.width - 3, this.y + 2, Graphics.TOP | Graphics.RIGHT);
		}
	}

	public final void onKey(final int key, final int type)
	{
		// The raw key code is checked, not the game action. Any other key yields null and is
		// dropped.
		String command = key == -6 ? this.leftCommand : (key == -7 ? this.rightCommand : null);
		if (command != null && this.listener != null)
		{
			// The bar passes itself as the item, which is how ActionForm tells its own bar apart
			// from a result screen's bar.
			this.listener.onCommand(this, command);
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("dp");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
