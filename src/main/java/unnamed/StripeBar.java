/*
 * Fills a solid bar in bodyColor, optionally widened beyond its own bounds.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class StripeBar extends LabelController
{
    private boolean stretched = true;

    public StripeBar(int width, int height, boolean stretch)
    {
        super(width, height, 0, 0);
        this.stretched = stretch;
    }

    public final void paint(Graphics g)
    {
        g.setColor(this.bodyColor);

        if (this.stretched)
        {
            // When stretched, the bar reaches 20 pixels past each side: width 100 at x 10 fills
            // from -10 to 130.
            g.fillRect(this.x - 20, this.y, this.width + 40, this.height);
        }
        else
        {
            g.fillRect(this.x, this.y, this.width, this.height);
        }
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("dk");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static
    {
        MultiME.classLoaded("dk");
    }
}
