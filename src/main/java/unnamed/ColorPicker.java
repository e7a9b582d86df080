/*
 * Scroll list of ten color choices, each shown with a solid swatch. colorForName maps a chosen
 * name back to its color using the same AppState tables.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class ColorPicker extends ScrollList {
  static {
    MultiME.classLoaded("fr");
  }

  public ColorPicker(final int width) {
    super(width, true);
    super.setVisibleRows(false, 5);

    // Only the first 10 entries of AppState.colorNames and AppState.colors are used. Each swatch
    // is a 50x18 filled image wrapped as a one-frame sprite.
    for (int i = 0; i < 10; i++) {
      final String name = AppState.colorNames[i];
      final int color = AppState.colors[i];
      final Image preview = Image.createImage(50, 18);
      final Graphics g = preview.getGraphics();
      g.setColor(color);
      g.fillRect(0, 0, 50, 18);
      super.addItem(name, new AnimatedSprite(preview, 1, 1, new int[]{0}));
    }
  }

  /**
   * Linear search by exact name. An unknown name returns 0, and a null name throws at equals.
   */
  public static int colorForName(final String name) {
    for (int i = 0; i < 10; i++) {
      if (name.equals(AppState.colorNames[i])) {
        return AppState.colors[i];
      }
    }

    return 0;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fr");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
