/*
 * Holds a title and a text string, appends typed characters when inline editing is on, and paints
 * the title above a white box with the text inside it. Every text change goes through setText,
 * which sets changed so the screen knows to repaint.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A titled text field. With inline editing a character key adds its character, up to
 * maxLength.
 */
public class InputField extends FormItem
{
	public String title;
	/**
	 * Starts empty rather than null, so length checks and painting work before setText is called.
	 */
	private String text = "";
	private int maxLength;
	private Font font;

	static
	{
		MultiME.classLoaded("fx");
	}

	public InputField(final String title, final int width, final boolean inlineEditing, final int maxLength)
	{
		this.title = title;
		this.width = width;
		this.inlineEditing = inlineEditing;
		this.maxLength = maxLength;
		this.font = Font.getDefaultFont();
		this.height = this.font.getHeight() * 2 + 6;
	}

	public final String getText()
	{
		return this.text;
	}

	public final void setText(final String text)
	{
		this.text = text;
		this.changed = true;
	}

	public final void deleteChar()
	{
		if (this.text.length() > 0)
		{
			// Drops the last character. On empty text nothing happens.
			this.setText(this.text.substring(0, this.text.length() - 1));
		}
	}

	public void onKey(final int key, final int type)
	{
		// Only positive key codes count as characters, so soft keys and other negative codes are
		// ignored. Once maxLength is reached, further keys do nothing.
		if (this.inlineEditing && key > 0 && this.text.length() < this.maxLength)
		{
			// The key code is cast straight to a char; key 97, for example, appends 'a'.
			this.setText(this.text + (char) key);
		}
	}

	public final void paint(final Graphics g)
	{
		int boxY = this.y + this.font.getHeight() + 2;
		g.setFont(this.font);
		g.setColor(0);
		g.drawString(this.title, this.x, this.y, Graphics.TOP | Graphics.LEFT);
		g.setColor(16777215);
		g.fillRect(this.x, boxY, this.width, this.font.getHeight() + 4);
		g.setColor(this.focused ? AppState.blueTints[0] : 8421504);
		g.drawRect(this.x, boxY, this.width - 1, this.font.getHeight() + 3);
		g.setColor(0);
		g.drawString(this.text, this.x + 3, boxY + 2, Graphics.TOP | Graphics.LEFT);
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("fx");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
