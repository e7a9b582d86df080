package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Base of all form items. It holds position, size, focus and edit state plus the owning screen.
 */
public abstract class BaseComponent {
  public int x; // x coordinate of item position

  public int y; // y coordinate of item position

  public int width; // width of item in pixels

  public int height; // height of item in pixels

  public boolean focused; // true if item is focused

  public boolean changed; // true if item has changed and needs repaint

  public boolean active; // true if item is in active/edit mode

  public FormScreen owner; // owning container/screen

  static {
    MultiME.classLoaded("fp");
  }

  public BaseComponent() {
    this.focused = false;
  }

  public abstract void paint(Graphics g);

  public void setPosition(final int x, final int y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Returns false by default for static items. Animated subclasses return true when a frame
   * changed.
   */
  public boolean canUpdate() {
    return false;
  }

  public void onAttach() {
  }

  /**
   * Does nothing until an owner has been set.
   */
  public void requestRepaint() {
    if (this.owner != null) {
      this.owner.repaint();
    }
  }

  public void setOwner(final FormScreen owner) {
    this.owner = owner;
  }

  public int getWidth() {
    return this.width;
  }

  public int getHeight() {
    return this.height;
  }

  public void onKey(final int key, final int type) {
  }

  /**
   * Leaves edit mode. Subclasses may override this to toggle instead.
   */
  public void deactivate() {
    this.active = false;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fp");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
