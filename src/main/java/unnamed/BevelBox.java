/*
 * Draws a panel with a filled background, a five-pixel strip along its bottom edge and a rounded
 * body inset four pixels from the top and sides.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class BevelBox extends LabelController
{
    public BevelBox(int width, int height, int unusedParam1, int unusedParam2)
    {
        // The last two constructor arguments are ignored, and the superclass always receives 4 and
        // 4.
        super(width, height, 4, 4);
    }

    public final void paint(Graphics g)
    {
        g.setColor(this.backColor);
        g.fillRect(this.x, this.y, this.width, this.height);
        g.setColor(this.bottomColor);
        g.fillRect(this.x, this.y + this.height - 5, this.width, 5);
        g.setColor(this.bodyColor);
        g.fillRoundRect(this.x + 4, this.y + 4, this.width - 8, this.bodyHeight, 10, 10);
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("dj");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static
    {
        MultiME.classLoaded("dj");
    }
}
