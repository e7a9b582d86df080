/*
 * A rating control with a value from 0 to 5 that starts at 1. onKey changes the value, rewrites
 * the label and passes the new value to updateRating. paint clears the changed flag once the
 * current state has been drawn.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class RatingBar extends RatingBase {

    public int rating = 1;

    static {
        MultiME.classLoaded("gw");
    }

    public RatingBar() {
        super(1, 1);
        active = true;
    }

    public final void paint(Graphics g) {
        super.paint(g);
        changed = false;
    }

    /**
     * Left lowers and right raises the rating, which stays within 0 to 5. The label and
     * updateRating change only when the value moves.
     */
    public final void onKey(int key, int action) {
        if (action == Canvas.LEFT) {
            if (rating > 0) {
                rating--;
                label.setText("Rating: " + rating);
                changed = true;
                updateRating(rating, 1);
            }
        } else if (action == Canvas.RIGHT && rating < 5) {
            rating++;
            label.setText("Rating: " + rating);
            changed = true;
            updateRating(rating, 1);
        }
    }

    public final void toggleFocus() {
        active = !active;
    }

    public final int getPreferredHeight() {
        // Preferred height is the rating fill image plus the label plus 5 pixels of spacing.
        return AppState.getRatingFillImage().getHeight() + label.getHeight() + 5;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
