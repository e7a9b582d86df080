/*
 * Paints a title bar into the given rectangle. It fills the whole area, draws a 5-pixel dark strip
 * across the top, then draws a 12-pixel rounded accent bar starting 4 pixels down and inset 4
 * pixels on each side.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class HeaderBar extends Drawable {

    private int darkColor = 11141120;
    private int fillColor = 14483456;
    private int accentColor = 16711680;

    static {
        MultiME.classLoaded("ha");
    }

    public final void paint(Graphics g, int x, int y, int w, int h) {
        g.setColor(fillColor);
        g.fillRect(x, y, w, h);
        g.setColor(darkColor);
        g.fillRect(x, y, w, 5);
        g.setColor(accentColor);
        g.fillRoundRect(x + 4, y + 4, w - 8, 12, 10, 10);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ha");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
