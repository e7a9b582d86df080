/*
 * Drawable whose paint ignores all its arguments and draws nothing. It fills a Drawable slot that
 * should show no visible output.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class BlankRenderer extends Drawable {
  static {
    MultiME.classLoaded("fl");
  }

  public final void paint(
      final Graphics g,
      final int x,
      final int y,
      final int width,
      final int height) {
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fl");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
