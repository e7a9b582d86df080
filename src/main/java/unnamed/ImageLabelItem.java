/*
 * List row that draws an icon on the left, with a bold title above a rating to its right. When
 * focused, the row also draws a shared highlight frame behind its content. Height is fixed at
 * construction from the label, rating and icon sizes, and paint lays out the children relative to
 * the row's x and y on every draw.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * Row with an icon on the left and a title over a rating on the right.
 */
public final class ImageLabelItem extends LabeledItem {
  private LabelItem label;

  private Image icon;

  private RatingBase rating; // rating shown under the title

  private RoundedFrame highlight;

  static {
    MultiME.classLoaded("fs");
  }

  public ImageLabelItem(
      final String title,
      final Image icon,
      final int ratingTotal,
      final int ratingVotes,
      final int width,
      final RoundedFrame highlight) {
    this.width = width;
    this.icon = icon;
    this.highlight = highlight;
    // The title wraps within the width left after the icon and a 10 px gap.
    this.label = new LabelItem(
        title,
        null,
        width - this.icon.getWidth() - 10,
        width - this.icon.getWidth() - 10,
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
        null,
        0);
    this.rating = new RatingBase(
        ratingTotal, ratingVotes);
    // The 5 and 10 are the gaps around the title and rating.
    super.height = this.label.getHeight() + this.rating.getHeight()
        + 5 + 10;
    // The icon plus 10 px sets a minimum height. For example, a label of 20 and a rating of 12
    // give 47, but a 60 px icon raises the height to 70.
    if (super.height < this.icon.getHeight() + 10) {
      super.height = this.icon.getHeight() + 10;
    }

  }

  public final String getLabel() {
    return this.label.text;
  }

  public final void paint(final Graphics g) {
    // The highlight is resized to this row's height and moved 5 px left of the row before each
    // draw, so it fits whichever row uses it.
    if (super.focused) {
      this.label.color = 16777215;
      this.highlight.setHeight(super.height);
      this.highlight.setPosition(super.x - 5, super.y);
      this.highlight.paint(g);
    } else {
      this.label.color = 6828;
    }

    // The icon is centered vertically within the row height.
    g.drawImage(
        this.icon,
        super.x,
        super.y + (super.height - this.icon.getHeight()) / 2,
        0);
    this.label.setPosition(
        this.icon.getWidth() + super.x + 10, super.y + 5);
    this.rating.setPosition(
        this.icon.getWidth() + super.x + 5,
        super.y + this.label.getHeight() + 10);
    this.label.paint(g);
    this.rating.paint(g);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fs");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
