/*
 * A "Sex:" choice group with two options, appended in a fixed order so their indices stay 0 and 1.
 */
package unnamed;

import multime.MultiME;

public final class SexChoice extends ChoiceGroup {

    static {
        MultiME.classLoaded("hd");
    }

    public SexChoice(int width) {
        super("Sex:", width);
        append("Cowo");
        append("Cewe");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
