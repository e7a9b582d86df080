/*
 * A selectable list entry: a bold monospace label drawn over a frame indicator whose look depends
 * on mode. Mode 1 uses a bevelled box and a highlight renderer for the label. Other modes use a
 * rounded frame, and mode 2 also insets the frame and label by 5 pixels. The constructor sizes the
 * item from the label, setPosition moves frame and label together, and paint picks the label font
 * by focus. In mode 0 the frame is painted only while focused, and getHeight shrinks to the label
 * height when unfocused.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class ChoiceItem extends LabeledItem {

    private int mode;
    private LabelItem label;
    private LabelController indicator;
    /**
     * Vertical inset of frame and label: 5 in mode 2, otherwise 0. It counts twice in the height,
     * once above and once below.
     */
    private int indicatorOffset;

    static {
        MultiME.classLoaded("gv");
    }

    public ChoiceItem(String text, Image image, int width, int mode, int[] highlightColors) {
        this.width = width;
        this.mode = mode;
        HighlightRenderer highlightRenderer = null;
        if (mode == 1) {
            // highlightColors needs at least three entries: indices 0 and 1 are used here, and 0
            // to 2 by setColors below.
            highlightRenderer = new HighlightRenderer(9298196, highlightColors[1], highlightColors[0]);
            indicator = new BevelBox(width, this.height, 4, 4);
        } else {
            indicator = new RoundedFrame(width, this.height, 4, 4);
            if (mode == 2) {
                indicatorOffset = 5;
            }
        }
        this.label = new LabelItem(text, image, this.width - 8, this.width - 8, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM), highlightRenderer, 0);
        // Height is the label height plus 10 of padding plus the inset on both sides. For a
        // 20-pixel label in mode 2 that is 20 + 10 + 5 * 2 = 40.
        this.height = this.label.getHeight() + 10 + indicatorOffset * 2;
        indicator.setBandY(this.label.getHeight() + 10);
        indicator.setColors(highlightColors[0], highlightColors[1], highlightColors[2]);
        if (mode == 0) {
            // Mode 0 labels use color 0; other modes reuse the color passed to the highlight
            // renderer in mode 1.
            this.label.color = 0;
        } else {
            this.label.color = 9298196;
        }
    }

    @Override
    public final void setPosition(int x, int y) {
        super.setPosition(x, y);
        indicator.setPosition(x, y + indicatorOffset);
        // The label is wrapped to width - 8 in the constructor, so the 4-pixel x offset centres it
        // inside the frame.
        label.setPosition(x + 4, y + indicatorOffset + 3);
    }

    @Override
    public final void paint(Graphics g) {
        if (focused) {
            // Focus switches the bold font from medium size to large.
            label.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
            if (mode != 0) {
                g.setColor(AppState.yellowTints[1]);
                // Two nested rounded outlines. The outer one reaches 5 pixels left and 4 right of
                // the item, the inner one 4 left and 3 right.
                g.drawRoundRect(x - 5, y, width + 9, height, 20, 20);
                g.drawRoundRect(x - 4, y + 1, width + 7, height - 2, 20, 20);
            }
        } else {
            label.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        }
        if (mode != 0 || focused) {
            indicator.paint(g);
        }
        label.paint(g);
    }

    @Override
    public final String getLabel() {
        return label.text;
    }

    @Override
    public final int getHeight() {
        // Unfocused mode-0 items draw no frame in paint, so they report only the label height and
        // take less room.
        if (mode == 0 && !focused) {
            return label.getHeight();
        }
        return height;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
