/*
 * Component that shows one frame at a time from a horizontal strip image and steps through a frame
 * sequence. It steps at most once every 100 ms, when canUpdate is called.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import multime.MultiME;

public final class AnimatedSprite extends BaseComponent {
  SpriteSheet sprite; // underlying animated sprite implementation

  private long lastFrameTime;

  static {
    MultiME.classLoaded("fk");
  }

  public AnimatedSprite(
      final Image img,
      final int cols,
      final int rows,
      final int[] frames) {
    // Each frame is one column of the strip and the full image height, e.g. a 120x40 image with 3
    // columns gives 40x40 frames.
    super.width = img.getWidth() / cols;
    super.height = img.getHeight();
    this.sprite = new SpriteSheet(img, super.width, super.height);
    this.sprite.sequence = frames;
  }

  public final void setPosition(final int x, final int y) {
    this.sprite.setPosition(x, y);
  }

  /**
   * Picks the source rectangle for the current sequence entry from the sheet's frameX/frameY
   * tables.
   */
  public final void paint(final Graphics g) {
    final SpriteSheet s = this.sprite;
    // Draws only the current frame's region, untransformed, anchored top-left.
    g.drawRegion(
        s.image,
        s.frameX[s.sequence[s.frameIndex]],
        s.frameY[s.sequence[s.frameIndex]],
        s.frameWidth,
        s.frameHeight,
        Sprite.TRANS_NONE,
        s.x,
        s.y,
        Graphics.TOP | Graphics.LEFT);
  }

  /**
   * Advances the frame only once 100 ms have passed. It returns true only if the shown frame
   * actually changes, so a single-entry sequence such as {0} always returns false.
   */
  public final boolean canUpdate() {
    if (System.currentTimeMillis() - this.lastFrameTime < 100L) {
      return false;
    } else {
      this.lastFrameTime = System.currentTimeMillis();
      final SpriteSheet sprite = this.sprite;
      final int prevFrame = sprite.sequence[sprite.frameIndex];
      sprite.frameIndex = (sprite.frameIndex + 1) % sprite.sequence.length;
      return prevFrame != sprite.sequence[sprite.frameIndex];
    }
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fk");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
