/*
 * A "Job:" choice group filled with five occupation options. They are appended in a fixed order,
 * so each option's index follows this order.
 */
package unnamed;

import multime.MultiME;

public final class JobChoice extends ChoiceGroup {

    static {
        MultiME.classLoaded("gp");
    }

    public JobChoice(int width) {
        super("Job:", width);
        append("Pelajar");
        append("Mahasiswa");
        append("Pegawai");
        append("Wiraswasta");
        append("Lainnya");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
