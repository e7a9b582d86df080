/*
 * A "Body:" choice group filled with five body-type options. They are appended in a fixed order,
 * so each option's index follows this order.
 */
package unnamed;

import multime.MultiME;

public final class BodyChoice extends ChoiceGroup {

    static {
        MultiME.classLoaded("hc");
    }

    public BodyChoice(int width) {
        super("Body:", width);
        append("Kurus");
        append("Proporsional");
        append("Langsing");
        append("Athletis");
        append("Chubby");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
