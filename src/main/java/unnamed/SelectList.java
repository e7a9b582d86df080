/*
 * A container of labeled items that can report its entries as text. getTextAt returns null for an
 * index out of range or a failed lookup. onKey passes every key except fire to the container's own
 * handling.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

import multime.MultiME;

public final class SelectList extends ScreenContainer {

    static {
        MultiME.classLoaded("gy");
    }

    public SelectList(int width, int height) {
        super(width, height);
    }

    public final String getSelectedText() {
        return getTextAt(selectedIndex);
    }

    public final String getTextAt(int index) {
        if (index >= 0 && index < items.size) {
            try {
                // The cast expects a LabeledItem at the index; any exception here, a failed cast
                // included, yields null.
                return ((LabeledItem) items.get(index)).getLabel();
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final void onKey(int keyCode, int action) {
        // An empty list ignores all keys, so items.get is never called with no items.
        if (items.size == 0) {
            return;
        }
        LabeledItem item = (LabeledItem) items.get(selectedIndex);
        // Fire sends the selected label to the listener and is never passed to the container.
        // With no listener it has no effect.
        if (action == Canvas.FIRE) {
            if (listener != null) {
                listener.onCommand(this, item.getLabel());
                return;
            }
        } else {
            super.onKey(keyCode, action);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
