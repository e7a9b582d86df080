/*
 * Abstract component that adds one requirement: subclasses must report a text label through
 * getLabel.
 */
package unnamed;

import multime.MultiME;

public abstract class LabeledItem extends BaseComponent {
  static {
    MultiME.classLoaded("fm");
  }

  public abstract String getLabel();

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fm");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
