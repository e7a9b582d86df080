/*
 * Stacks a column of LabelItems that share one width, each with its own color, style and size in a
 * monospace font. The group's height is the sum of the item heights, and setPosition places each
 * item directly below the one before it.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class LabelGroup extends BaseComponent
{
	private LabelItem[] items;
	
	static
	{
		MultiME.classLoaded("dw");
	}
	
	/**
	 * The four arrays are read together by index, so colors, styles and sizes must be at least as
	 * long as texts.
	 */
	public LabelGroup(final int w, final String[] texts, final int[] colors, final int[] styles, final int[] sizes)
	{
		this.width = w;
		this.items = new LabelItem[texts.length];
		
		this.height = 0;
		
		for (int i = 0; i < texts.length; i++)
		{
			final Font font = Font.getFont(Font.FACE_MONOSPACE, styles[i], sizes[i]);
			this.items[i] = new LabelItem(texts[i], null, this.width, this.width, font, null, 0);
			this.items[i].color = colors[i];
			this.height += this.items[i].getHeight();
		}
	}
	
	public final void setPosition(final int x, final int y)
	{
		int cy = y;
		for (int i = 0; i < this.items.length; i++)
		{
			this.items[i].setPosition(x, cy);
			cy += this.items[i].getHeight();
		}
	}
	
	public final void paint(final Graphics gfx)
	{
		for (int i = 0; i < this.items.length; i++)
		{
			this.items[i].paint(gfx);
		}
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("dw");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
