/*
 * Draws a string three times in the given colours so that it looks raised.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Draws text over a highlight one pixel up and left and a shadow one pixel down and right.
 */
public final class HighlightRenderer implements TextRenderer
{
	private int textColor;
	private int highlightColor;
	private int shadowColor;

	static
	{
		MultiME.classLoaded("fz");
	}

	/**
	 * Colours are RGB ints in the form Graphics.setColor takes.
	 */
	public HighlightRenderer(final int textColor, final int highlightColor, final int shadowColor)
	{
		this.textColor = textColor;
		this.highlightColor = highlightColor;
		this.shadowColor = shadowColor;
	}

	public final void draw(final String text, final int x, final int y, final Graphics g)
	{
		// The shadow and highlight are painted first so the main text at x, y covers their
		// overlap, and only their offset edges stay visible.
		g.setColor(this.shadowColor);
		g.drawString(text, x + 1, y + 1, Graphics.TOP | Graphics.LEFT);
		g.setColor(this.highlightColor);
		g.drawString(text, x - 1, y - 1, Graphics.TOP | Graphics.LEFT);
		g.setColor(this.textColor);
		g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("fz");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
