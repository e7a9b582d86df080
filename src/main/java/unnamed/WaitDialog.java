/*
 * A single shared "Please Wait" box with a spinner sprite and a message, centred on screen. show
 * reuses or creates the one instance, sets the message and restarts the timer. canUpdate reports
 * whether the message or spinner needs redrawing. Once the timeout has passed, it also swaps in a
 * timeout message and asks XmppSession to refresh. paint draws the fade image only on its first
 * call after a show, then the box on every call. The static routines restore or clear this shared
 * state.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class WaitDialog extends BaseScreen {

    private ScrollingLabel messageBox;
    private AnimatedSprite spinnerIcon;
    private int frameX;
    private int frameY;
    private Font font;
    private int topBarY;
    private int bottomBarY;
    private int textX;
    private Image fadeImage;
    private static WaitDialog instance;
    /**
     * Time allowed after show before canUpdate reports a timeout. It is 300000 ms at class load
     * and 600000 ms after showWithTimeout. show does not reset it, so the larger value also
     * applies to later show calls.
     */
    private static long timeoutMillis;
    private static long showStartTime;
    /**
     * Set by show and cleared by the first paint, so the fade image is drawn once per show.
     */
    private static boolean needsBackground;

    static {
        MultiME.classLoaded("gq");
        timeoutMillis = 300000L;
        needsBackground = true;
    }

    public static WaitDialog show(String message) {
        if (instance == null) {
            instance = new WaitDialog();
        }
        instance.setMessage(message);
        showStartTime = System.currentTimeMillis();
        // Each show starts a fresh timeout window and a fresh backdrop draw.
        needsBackground = true;
        return instance;
    }

    public static WaitDialog showWithTimeout(String message, boolean unused) {
        timeoutMillis = 600000L;
        return show(message);
    }

    private WaitDialog() {
        this.font = Font.getDefaultFont();
        instance = this;
        // width and height still hold the values set by the base class here, and the box is
        // centred within them. The box's width is that width minus 15 on each side.
        int totalWidth = this.width;
        int totalHeight = this.height;
        this.width = totalWidth - 30;
        // Box height is 50 for the message area plus two bars of baseline + 12 each. With a
        // baseline of 14 that is 50 + 26 * 2 = 102.
        this.height = 50 + (font.getBaselinePosition() + 12) * 2;
        this.frameX = 15;
        this.frameY = (totalHeight - this.height) / 2;
        try {
            // If either image fails to load, the exception is swallowed and the matching field
            // stays null.
            this.spinnerIcon = new AnimatedSprite(MultiME.createImage("/bee.png", "gq"), 2, 1, new int[]{0, 0, 1, 1});
            this.fadeImage = MultiME.createImage("/fade.png", "gq");
        } catch (IOException e) {
        }
        // The top divider sits baseline + 12 below the box top and the bottom divider baseline +
        // 12 above its bottom. They are therefore exactly 50 apart, which matches the 50 used to
        // centre the message and spinner.
        this.topBarY = frameY + 10 + font.getBaselinePosition() + 2;
        this.bottomBarY = frameY + height - font.getBaselinePosition() - 2 - 10;
        // The title is centred across the full width, not just the box.
        this.textX = (totalWidth - font.stringWidth("Please Wait")) / 2;
    }

    private void setMessage(String text) {
        // The message gets the box width minus the spinner and 15 pixels. Its left edge is 5
        // pixels past the spinner's right edge, and it is centred vertically in the 50-pixel
        // message area.
        this.messageBox = new ScrollingLabel(width - spinnerIcon.getWidth() - 15, text);
        this.messageBox.setPosition(frameX + spinnerIcon.getWidth() + 10, topBarY + (50 - messageBox.getHeight()) / 2);
    }

    /**
     * Both overrides have empty bodies, so outside calls cannot move or resize the box from its
     * computed layout.
     */
    public final void setSize(int w, int h) {
    }

    public final void setLocation(int x, int y) {
    }

    public final void paint(Graphics g) {
        if (needsBackground) {
            g.drawImage(fadeImage, 0, 0, 0);
            needsBackground = false;
        }
        // Drawn back to front: outline, top and bottom bars with their accent strips, the message
        // area and its two divider lines, then the title, message and spinner.
        g.setColor(0);
        g.fillRoundRect(frameX - 1, frameY - 1, width + 2, height + 3, 20, 20);
        g.setColor(14483456);
        g.fillRoundRect(frameX + 1, frameY + 1, width - 2, font.getBaselinePosition() + 2 + 20, 16, 16);
        g.setColor(16711680);
        g.fillRoundRect(frameX + 5, frameY + 3, width - 10, 10, 8, 8);
        g.setColor(14483456);
        g.fillRoundRect(frameX + 1, bottomBarY - 10, width - 2, font.getBaselinePosition() + 2 + 20, 16, 16);
        g.setColor(16711680);
        g.fillRoundRect(frameX + 3, bottomBarY + 3, width - 6, 10, 8, 8);
        g.setColor(16777215);
        g.fillRect(frameX + 1, topBarY, width - 2, bottomBarY - topBarY);
        g.setColor(0);
        g.drawLine(frameX + 1, topBarY, frameX + width - 1, topBarY);
        g.drawLine(frameX + 1, bottomBarY, frameX + width - 1, bottomBarY);
        g.setColor(16777215);
        g.drawString("Please Wait", textX, frameY + 5, 0);
        if (messageBox != null) {
            messageBox.paint(g);
        }
        spinnerIcon.setPosition(frameX + 5, topBarY + (50 - spinnerIcon.getHeight()) / 2);
        spinnerIcon.paint(g);
    }

    public final boolean canUpdate() {
        // Once more than timeoutMillis has passed since the last show, the message is replaced and
        // XmppSession is asked to refresh.
        if (System.currentTimeMillis() - showStartTime > timeoutMillis) {
            setMessage("Timeout Connection... Try to refresh conection");
            XmppSession.getInstance().refresh();
        }
        // Returns true only when a message exists and either it or the spinner needs redrawing.
        return messageBox != null && (messageBox.canUpdate() || spinnerIcon.canUpdate());
    }

    public static void staticClinitSuperClone() {
        // Restores the same values the class initializer sets; instance and showStartTime are left
        // as they are.
        MultiME.classLoaded("gq");
        timeoutMillis = 300000L;
        needsBackground = true;
    }

    public static void staticSuperCleaningRoutine() {
        // Clears the shared instance and all timer state; timeoutMillis stays 0 until
        // staticClinitSuperClone sets it again.
        instance = null;
        timeoutMillis = 0L;
        showStartTime = 0L;
        needsBackground = false;
    }
}
