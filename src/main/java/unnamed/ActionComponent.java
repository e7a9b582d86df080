/*
 * Abstract component that keeps a CommandListener2 for subclasses to use and requires each
 * subclass to handle key events itself. It reports tag "fq" to MultiME.classLoaded.
 */
package unnamed;

import multime.MultiME;

public abstract class ActionComponent extends BaseComponent {
  protected CommandListener2 listener;

  static {
    MultiME.classLoaded("fq");
  }

  public final void setListener(final CommandListener2 listener) {
    this.listener = listener;
  }

  public abstract void onKey(int key, int type); // handle key event

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fq");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
