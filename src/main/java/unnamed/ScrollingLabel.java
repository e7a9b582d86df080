/*
 * Shows one line of text that, after a pause, scrolls left inside a fixed-width box and re-enters
 * from the right once it has fully left. canUpdate moves the text and sets changed. paint draws
 * inside a clip limited to the label's bounds and then clears changed.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class ScrollingLabel extends BaseComponent
{
    private String text = "";
    private Font font;
    private int textWidth;
    /**
     * The constructor's setText call overwrites this value, and so does every setPosition.
     */
    private int textX = 99999;
    private int tickCount;
    private boolean pausing;
    private int color;

    public ScrollingLabel(int width, String text, int color)
    {
        this.width = width;
        this.font = Font.getDefaultFont();
        this.height = this.font.getHeight();
        this.setText(text);
        this.color = color;
    }

    public ScrollingLabel(int width, String text)
    {
        this(width, text, 16777215);
    }

    public final void setPosition(int x, int y)
    {
        super.setPosition(x, y);
        this.textX = x;
    }

    public final void setText(String text)
    {
        this.text = text;
        this.textWidth = this.font.stringWidth(text);
        this.textX = this.x;
        this.tickCount = 0;
        this.pausing = true;
    }

    /**
     * Each setText starts a pause that ends on the eleventh call, when the post-increment compares
     * 10. After that, every second call moves the text 8 pixels left and returns true.
     */
    public final boolean canUpdate()
    {
        if (this.pausing)
        {
            if (this.tickCount++ == 10)
            {
                this.pausing = false;
                this.tickCount = 0;
            }

            return false;
        }
        else if ((this.tickCount = (this.tickCount + 1) % 2) == 0)
        {
            this.textX -= 8;

            // wrap the text around once it has scrolled out on the left
            if (this.x > this.textX + this.textWidth)
            {
                this.textX = this.x + this.width;
            }

            this.changed = true;

            if (this.tickCount == 100)
            {
                this.tickCount = 0;
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    public final void paint(Graphics g)
    {
        g.setColor(this.color);
        g.fillRect(this.x, this.y, this.width, this.height);
        // The caller's clip is saved and restored, so the clip to the label's box does not affect
        // later drawing.
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        g.setClip(this.x, this.y, this.width, this.height);
        g.setColor(0);
        g.setFont(this.font);
        g.drawString(this.text, this.textX, this.y, 0);
        g.setClip(clipX, clipY, clipWidth, clipHeight);
        this.changed = false;
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("dh");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static
    {
        MultiME.classLoaded("dh");
    }
}
