/*
 * Shows a label above a boxed option and steps through the options on left and right game actions,
 * setting changed so the screen repaints. Options are kept in an ObjectList in the order they were
 * appended. selectedIndex is public, and callers such as ActionForm set it directly.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A label over one option of a list. Left and right step through the options, wrapping at the
 * ends; the selected option's position is what counts.
 */
public class ChoiceGroup extends BaseComponent
{
	private String label;
	private ObjectList options = new ObjectList();
	/**
	 * Index into options. It starts at 0, so the first option appended is the one shown.
	 */
	public int selectedIndex = 0;
	private Font font;

	static
	{
		MultiME.classLoaded("fv");
	}

	public ChoiceGroup(final String label, final int width)
	{
		this.label = label;
		this.width = width;
		this.font = Font.getDefaultFont();
		// The label line, a 2-pixel gap and the box, which is 4 pixels taller than a line of text.
		this.height = this.font.getHeight() * 2 + 6;
	}

	public final void append(final String option)
	{
		this.options.add(option);
	}

	public final int getSelectedIndex()
	{
		return this.selectedIndex;
	}

	public final void onKey(final int key, final int type)
	{
		if (this.options.size == 0)
		{
			return;
		}
		if (type == Canvas.LEFT)
		{
			// Adding size before subtracting keeps the index non-negative: with 3 options, index 0
			// becomes (0+3-1)%3 = 2.
			this.selectedIndex = (this.selectedIndex + this.options.size - 1) % this.options.size;
			this.changed = true;
		}
		else if (type == Canvas.RIGHT)
		{
			this.selectedIndex = (this.selectedIndex + 1) % this.options.size;
			this.changed = true;
		}
	}

	public final void paint(final Graphics g)
	{
		int boxY = this.y + this.font.getHeight() + 2;
		g.setFont(this.font);
		g.setColor(0);
		g.drawString(this.label, this.x, this.y, Graphics.TOP | Graphics.LEFT);
		g.setColor(this.focused ? AppState.blueTints[2] : 15658734);
		g.fillRect(this.x, boxY, this.width, this.font.getHeight() + 4);
		g.setColor(this.focused ? AppState.blueTints[0] : 8421504);
		g.drawRect(this.x, boxY, this.width - 1, this.font.getHeight() + 3);
		g.setColor(0);
		// With no options only the empty box is drawn.
		if (this.options.size > 0)
		{
			g.drawString("< " + this.options.get(this.selectedIndex) + " >", this.x + this.width / 2, boxY + 2, Graphics.TOP | Graphics.HCENTER);
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("fv");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
