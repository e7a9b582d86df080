/*
 * A "Location:" choice group filled with one option per region name below. The options are
 * appended in exactly this order, so an option's index is its position in this list. Inserting or
 * reordering entries changes what any stored index refers to.
 */
package unnamed;

import multime.MultiME;

public final class LocationChoice extends ChoiceGroup {

    static {
        MultiME.classLoaded("gx");
    }

    public LocationChoice(int width) {
        super("Location:", width);
        append("Bali");
        append("Banten");
        append("Bengkulu");
        append("DIY");
        append("DKI Jakarta");
        append("Gorontalo");
        append("Jambi");
        append("Jabar");
        append("Jateng");
        append("Jatim");
        append("Kalbar");
        append("Kalsel");
        append("Kalteng");
        append("Kaltim");
        append("Bangk.&Bel.");
        append("Kep.Riau");
        append("Lampung");
        append("Maluku");
        append("Maluku Utr.");
        append("NAD");
        append("NTB");
        append("NTT");
        append("Papua");
        append("PapuaBarat");
        append("Riau");
        append("Sulbar");
        append("Sulsel");
        append("Sulteng");
        append("Sultenggr");
        append("Sulut");
        append("Sumbar");
        append("Sumsel");
        append("Sumut");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
