/*
 * Word-wrapped text label with an optional icon beside or above it, laid out for a fixed width.
 * setFont measures the text and line height and then calls onAttach, which wraps the text into
 * lines, measures each line when centered, and derives the height and vertical text offset. The
 * constructor and setText both go through setFont. paint draws the icon and then each line,
 * through the custom renderer when one is set.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class LabelItem extends LabeledItem
{
	public String text;
	public Image icon;
	private Font font;
	private int totalWidth;
	private int maxTextWidth;
	private int wrapWidth;
	private int textWidth;
	private int lineHeight;
	private int iconWidth = 0;
	private String[] lines;

	public int color = 0;
	// 0: left, 1: centered lines, 2: icon above the text
	private int align = 0;
	private int[] lineWidths;
	private int textX;
	private int textOffsetY;
	TextRenderer renderer;
	
	static
	{
		MultiME.classLoaded("ds");
	}
	
	public LabelItem(final String text, final Image icon, final int width, final int totalWidth, final Font font, final TextRenderer renderer, final int align)
	{
		super();
		this.text = text;
		this.icon = icon;
		this.font = font;
		if (this.font == null)
		{
			this.font = Font.getDefaultFont();
		}
		this.totalWidth = totalWidth;
		this.width = width;
		this.renderer = renderer;
		this.align = align;
		
		if (this.icon != null && this.align != 2)
		{
			// The extra 5 pixels leave a gap between icon and text; with align 2 the icon sits
			// above the text, so no horizontal space is reserved.
			this.iconWidth = this.icon.getWidth() + 5;
		}

		this.wrapWidth = this.totalWidth - this.iconWidth;
		this.maxTextWidth = this.width - this.iconWidth;
		
		this.setFont(this.font);
	}
	
	public final void setPosition(final int x, final int y)
	{
		super.setPosition(x, y);
		// Only the first line starts after the icon; later lines start at textX, which works out
		// to x + totalWidth - width + iconWidth. When totalWidth equals width, that is just x +
		// iconWidth.
		this.textX = x - this.maxTextWidth + this.wrapWidth + this.iconWidth;
	}

	public final void onAttach()
	{
		this.lines = TextUtil.wrapText(this.text, this.font, this.wrapWidth, this.maxTextWidth);
		
		if (this.align == 1)
		{
			this.lineWidths = new int[this.lines.length];
			for (int i = 0; i < this.lines.length; i++)
			{
				this.lineWidths[i] = this.font.stringWidth(this.lines[i]);
			}
		}
		
		// Example: three lines with a baseline of 12 give a lineHeight of 18, so the height is
		// 3*18-2 = 52.
		this.height = this.lineHeight * this.lines.length - 2;
		
		this.textOffsetY = this.height;
		
		int imgHeight = 0;
		if (this.icon != null)
		{
			imgHeight = this.icon.getHeight() + 4;
		}
		
		if (this.align == 2)
		{
			this.height += imgHeight;
			this.textOffsetY = imgHeight;
		}
		else
		{
			this.height = this.height < imgHeight ? imgHeight : this.height;
			// The text is centered vertically against a taller icon. For example, a 60-pixel icon
			// gives imgHeight 64, so with a text height of 52 the height becomes 64 and the offset
			// (64-52)/2 = 6.
			this.textOffsetY = (this.height - this.textOffsetY) / 2;
		}
	}
	
	public final int getWidth()
	{
		// Unwrapped text width plus icon space, capped at the layout width.
		return this.textWidth < this.width ? this.textWidth : this.width;
	}
	
	public final String getLabel()
	{
		return this.text;
	}
	
	public final void setFont(final Font font)
	{
		this.font = font;
		this.textWidth = this.font.stringWidth(this.text) + this.iconWidth;
		this.lineHeight = this.font.getBaselinePosition() + 6;
		// Because onAttach runs last, any font change rewraps the text and updates the height at
		// once.
		this.onAttach();
	}

	public final void setText(final String text)
	{
		this.text = text;
		this.setFont(this.font);
	}
	
	public final void paint(final Graphics gfx)
	{
		if (this.icon != null)
		{
			int iw = this.textWidth < this.width ? this.textWidth : this.width;
			int ix = this.align == 1 ? this.x + (this.width - iw) / 2 : this.x;
			int iy = (this.height - this.icon.getHeight()) / 2;
			iy = this.align == 2 ? 0 : iy;
			gfx.drawImage(this.icon, ix, this.y + iy, 0);
		}
		
		gfx.setFont(this.font);
		gfx.setColor(this.color);

		int ly = this.y + this.textOffsetY;
		int lx = this.x + this.iconWidth;

		for (int i = 0; i < this.lines.length; i++)
		{
			if (this.align == 1)
			{
				// Each centered line uses its own measured width; lineWidths is filled only when
				// align is 1.
				lx = this.x + (this.width - this.lineWidths[i]) / 2 + this.iconWidth;
			}
			
			if (this.renderer == null)
			{
				gfx.drawString(this.lines[i], lx, ly, 0);
			}
			else
			{
				this.renderer.draw(this.lines[i], lx, ly, gfx);
			}
			
			ly += this.lineHeight;
			lx = this.textX;
		}
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("ds");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
