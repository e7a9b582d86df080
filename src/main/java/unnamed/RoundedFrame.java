/*
 * Draws a frame from four nested rounded rectangles: an outer border, a layer inset by 1 pixel, an
 * inner fill in innerColor inset by 3, and a band in bandColor. The band starts at bandY, is
 * bandHeight tall, and is inset 5 pixels on each side.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class RoundedFrame extends LabelController {

    static {
        MultiME.classLoaded("gr");
    }

    public RoundedFrame(int w, int h, int bandHeight, int unusedParam) {
        super(w, h, bandHeight, unusedParam);
    }

    public final void paint(Graphics g) {
        g.setColor(10459781);
        g.fillRoundRect(x, y, width, height, 16, 16);
        g.setColor(16777215);
        g.fillRoundRect(x + 1, y + 1, width - 2, height - 2, 12, 12);
        g.setColor(innerColor);
        g.fillRoundRect(x + 3, y + 3, width - 6, height - 6, 8, 8);
        g.setColor(bandColor);
        g.fillRoundRect(x + 5, y + bandY, width - 10, bandHeight, 12, 12);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
