package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws one line of a label's text.
 */
public interface TextRenderer
{
	void draw(String text, int x, int y, Graphics g);
}
