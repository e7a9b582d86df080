/*
 * Component that stacks an optional title header above a body container, giving the body whatever
 * height the header leaves. Position, owner, key input and update checks are forwarded to the
 * body, and position also goes to the header. This lets the pair act as one component inside a
 * screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class TitledContainer extends BaseComponent {
  private ChoiceItem header; // header bar

  public ScreenContainer body; // content area

  static {
    MultiME.classLoaded("ft");
  }

  public TitledContainer(
      final String title,
      final int width,
      final int height,
      final boolean isMenu,
      final boolean scrollable) {
    // Uses a default three-color scheme for the header.
    this(
        title,
        width,
        height,
        isMenu,
        scrollable,
        new int[]{0, 14483456, 16711680});
  }

  public TitledContainer(
      final String title,
      final int width,
      final int height,
      final boolean isMenu,
      final boolean scrollable,
      final int[] colorScheme) {
    super.width = width;
    super.height = height;
    int headerHeight = 0;
    if (title != null) {
      this.header = new ChoiceItem(
          title, null, super.width, 1, colorScheme);
      headerHeight = this.header.getHeight();
    }

    // Menu mode uses a SelectList as the body. Otherwise a plain ScreenContainer is used, which
    // can be made scrollable.
    if (isMenu) {
      this.body = new SelectList(super.width, super.height - headerHeight);
    } else {
      this.body = new ScreenContainer(
          super.width, super.height - headerHeight, scrollable);
    }
  }

  /**
   * Only the header and body are moved. This object's own x and y fields are left as they were.
   */
  public final void setPosition(final int x, final int y) {
    int headerHeight = 0;
    if (this.header != null) {
      this.header.setPosition(x, y);
      headerHeight = this.header.getHeight();
    }

    this.body.setPosition(x, y + headerHeight);
  }

  /**
   * Only the body gets the owner, so repaint requests come from the body.
   */
  public final void setOwner(final FormScreen screen) {
    this.body.setOwner(screen);
  }

  public final boolean canUpdate() {
    if (this.body == null) {
      return false;
    } else {
      return this.body.canUpdate();
    }
  }

  public final void paint(final Graphics g) {
    if (this.header != null) {
      this.header.paint(g);
    }

    if (this.body != null) {
      this.body.paint(g);
    }
  }

  /**
   * Copies the body's active flag after each key, so the container reports edit mode exactly as
   * its body does.
   */
  public final void onKey(final int key, final int type) {
    this.body.onKey(key, type);
    super.active = this.body.active;
  }

  /**
   * Returns null when no title was given.
   */
  public final String getLabel() {
    return this.header == null ? null : this.header.getLabel();
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ft");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
