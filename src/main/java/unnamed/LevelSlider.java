/*
 * Horizontal slider with levels 1 to 10 drawn on a bar with ticks labelled 1, 5 and 10. Left and
 * right key game actions change the level. deactivate toggles an edit mode that recolors the
 * handle. Geometry is computed once from the width in the constructor.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class LevelSlider extends BaseComponent {
  public int level;

  private int step;

  // visual metrics for drawing the slider
  private int padding;

  private int barWidth;

  private Font font;

  static {
    MultiME.classLoaded("fj");
  }

  public LevelSlider(final int width) {
    this.level = 1;
    this.padding = 2;
    this.width = width;
    // Ten equal steps fit inside the padding, and the bar is cut to a multiple of the step. For
    // example, a width of 100 gives step 9 and a bar of 90.
    this.step = (this.width - (2 * this.padding)) / 10;
    this.barWidth = this.step * 10;
    this.font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    // Room for the bar and handle (10 px) above a line of small text, plus padding top and bottom.
    this.height = this.font.getHeight() + 10 + (2 * this.padding);
  }

  public final void setLevel(final int value) {
    // Input is scaled down by 10 with truncation, so 50 gives level 5 and 37 gives level 3.
    this.level = value / 10;
  }

  public final void paint(final Graphics g) {
    if (super.focused) {
      g.setColor(9737364);
      g.setStrokeStyle(Graphics.DOTTED);
      g.drawRect(super.x, super.y, super.width, super.height);
    }

    g.setStrokeStyle(Graphics.SOLID);
    g.setColor(4868682);
    if (super.focused) {
      g.setColor(2768810);
    }

    g.drawRect(super.x + this.padding, super.y + 2 + this.padding, this.barWidth, 4);
    g.setColor(8487297);
    if (super.focused) {
      g.setColor(6259114);
    }

    g.drawLine(super.x + this.padding, super.y + 5 + this.padding, super.x + this.barWidth + 1, super.y + 5 + this.padding);
    // The 5 px handle is shifted 2 px left so it centers on the tick. For example, level 5 with
    // step 9 at x 0 gives 45 - 2 + 2 = 45.
    final int handleX = super.x + this.step * this.level - 2 + this.padding;
    g.setColor(9605778);
    if (super.active) {
      g.setColor(16736000);
    }

    g.fillRect(handleX, super.y + this.padding, 5, 8);
    g.setColor(0);
    if (super.active) {
      g.setColor(13893632);
    }

    g.drawRect(handleX, super.y + this.padding, 5, 8);
    g.setFont(this.font);
    g.drawChar('1', super.x + this.padding + this.step, super.y + 10 + this.padding, 0);
    g.drawChar('5', super.x + this.step * 5 + this.padding - 2, super.y + 10 + this.padding, 0);
    g.drawString("10", super.x + this.barWidth - this.font.stringWidth("10") + this.padding, super.y + 10 + this.padding, 0);
  }

  public final void onKey(final int key, final int type) {
    if (type == Canvas.RIGHT) {
      // Right raises and left lowers the level, stopping at 10 and 1.
      this.level = this.level == 10 ? this.level : this.level + 1;
    } else if (type == Canvas.LEFT) {
      this.level = this.level == 1 ? this.level : this.level - 1;
    }

    // Marked changed on every key, even when the level stays at a limit.
    super.changed = true;
  }

  public final void deactivate() {
    // Toggles rather than clears, so each call enters or leaves edit mode.
    super.active = !super.active;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fj");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
