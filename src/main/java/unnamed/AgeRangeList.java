/*
 * Choice group titled "Age:" filled with five age brackets, added from youngest to oldest, so
 * later brackets follow earlier ones in the list.
 */
package unnamed;

import multime.MultiME;

public final class AgeRangeList extends ChoiceGroup {
  static {
    MultiME.classLoaded("fo");
  }

  public AgeRangeList(final int width) {
    super("Age:", width);
    this.append(" < 14");
    this.append("14 - 21");
    this.append("22 - 30");
    this.append("31 - 40");
    this.append(" > 41");
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fo");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
