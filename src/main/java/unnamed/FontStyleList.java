package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * List of font styles, each shown with a sample letter.
 */
public final class FontStyleList extends ScrollList {
  static {
    MultiME.classLoaded("fn");
  }

  public FontStyleList(final int width) {
    super(width, true);
    super.addItem("Plain", renderSample(Font.getDefaultFont()));
    // Style 1 is bold, 2 italic and 4 underlined. Face 32 is proportional.
    super.addItem("Bold", renderSample(Font.getFont(32, 1, 0)));
    super.addItem("Italic", renderSample(Font.getFont(32, 2, 0)));
    super.addItem(
        "Underlined", renderSample(Font.getFont(32, 4, 0)));
  }

  /**
   * The image is sized to one 'A' in that font. Anchor 0 behaves as top-left in MIDP.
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
