package unnamed;

import multime.MultiME;

/**
 * Choice of age bands. The option order fixes each band's index.
 */
public final class AgeRangeList extends ChoiceGroup {
  static {
    MultiME.classLoaded("fo");
  }

  public AgeRangeList(final int flags) {
    super("Age:", flags);
    // Leading spaces pad the open-ended bands.
    this.addOption(" < 14");
    this.addOption("14 - 21");
    this.addOption("22 - 30");
    this.addOption("31 - 40");
    this.addOption(" > 41");
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fo");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
