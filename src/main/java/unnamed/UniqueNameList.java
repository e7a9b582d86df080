/*
 * Keeps a list of names without duplicates. addName appends a name only when the list does not
 * already contain it, so names stay in the order they were first added.
 */
package unnamed;

import multime.MultiME;

final class UniqueNameList {

    ObjectList names = new ObjectList();
    String label = "";
    boolean enabled = false;
    int limit = 30;

    static {
        MultiME.classLoaded("gt");
    }

    UniqueNameList(Dispatcher unused) {
    }

    public final void addName(String name, boolean fromService) {
        if (!names.contains(name)) {
            names.add(name);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
