/*
 * Scroll list offering four font styles. Each entry is previewed by drawing the letter 'A' in that
 * font into an image sized exactly to the glyph.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class FontStyleList extends ScrollList {
  static {
    MultiME.classLoaded("fn");
  }

  public FontStyleList(final int width) {
    super(width, true);
    // Plain uses the device default font. The other three use medium monospace with the given
    // style.
    super.addItem("Plain", renderSample(Font.getDefaultFont()));
    super.addItem("Bold", renderSample(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM)));
    super.addItem("Italic", renderSample(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_ITALIC, Font.SIZE_MEDIUM)));
    super.addItem(
        "Underlined", renderSample(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM)));
  }

  /**
   * The image is one 'A' wide and one font line high. Anchor 0 draws the character at its
   * top-left, so the glyph fills the image.
   */
  private static AnimatedSprite renderSample(final Font font) {
    final Image sample = Image.createImage(
        font.charWidth('A'), font.getHeight());
    final Graphics g = sample.getGraphics();
    g.setFont(font);
    g.drawChar('A', 0, 0, 0);
    return new AnimatedSprite(sample, 1, 1, new int[]{0});
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fn");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
