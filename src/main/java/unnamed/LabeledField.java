/*
 * Form row with a label (plus an optional icon) and an optional smaller hint below it. When
 * focused or active, paint switches the label to bold light text drawn through the highlight
 * renderer. When focused, it also sizes and paints the controller as a box with 5 pixels of
 * padding above and below, which matches the focused height that getHeight reports.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class LabeledField extends LabeledItem
{
	private LabelItem label;
	private HighlightRenderer renderer;
	private LabelController controller;
	
	private LabelItem hint = null;
	
	static
	{
		MultiME.classLoaded("dx");
	}
	
	public LabeledField(final String label, final String hint, final Image icon, final LabelController controller, final HighlightRenderer renderer, final int width)
	{
		super();
		this.width = width;
		this.label = new LabelItem(label, icon, this.width, this.width, null, null, 0);
		this.controller = controller;
		this.renderer = renderer;
		this.setHint(hint);
	}

	public final void setHint(final String hint)
	{
		// Null, blank or whitespace-only hints are ignored and leave any earlier hint in place.
		if (hint != null && !"".equals(hint.trim()))
		{
			this.hint = new LabelItem(hint, null, this.width-10, this.width-10, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL), null, 0);
		}
	}
	
	public final String getHintText()
	{
		return this.hint == null ? null : this.hint.text;
	}

	public final void paint(final Graphics gfx)
	{
		int cy = this.y;		
		if (this.focused || this.active)
		{
			this.label.renderer = this.renderer;
			// setFont rewraps the label, so its height can change each time paint switches between
			// the focused and normal styles.
			this.label.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			this.label.color = 0xfaf0e6;
			if (this.focused)
			{
				// Example: a label 20 high and a hint 12 high give 5+20+5+14 = 44 for the
				// controller box.
				int ch = 5 + this.label.getHeight() + 5 + (this.hint == null ? 0 : (this.hint.getHeight() + 2));
				this.controller.setHeight(ch);
				this.controller.setPosition(this.x - 5, cy);
				cy += 5;
				this.controller.paint(gfx);				
			}
		}
		else
		{
			this.label.renderer = null;
			this.label.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			this.label.color = 0x000000;
		}

		this.label.setPosition(this.x + 5, cy);
		this.label.paint(gfx);

		if (this.hint != null)
		{
			this.hint.setPosition(this.x + 10, cy + this.label.getHeight() + 2);
			this.hint.paint(gfx);
		}
	}
	
	public final String getLabel()
	{
		return this.label.text;
	}

	public final int getHeight()
	{
		int hintHeight = this.hint == null ? 0 : (this.hint.getHeight() + 2);
		if (this.focused)
		{
			return 5 + this.label.getHeight() + 5 + hintHeight;
		}
		return this.label.getHeight() + hintHeight;
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("dx");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
