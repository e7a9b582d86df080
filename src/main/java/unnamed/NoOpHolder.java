/*
 * Package-private class with no state. Its constructor accepts an XmlParser and ignores it.
 */
package unnamed;

import multime.MultiME;

final class NoOpHolder {
  static {
    MultiME.classLoaded("fh");
  }

  NoOpHolder(final XmlParser p) {
    super();
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fh");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
