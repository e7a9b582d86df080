/*
 * Holds one profile: a raw byte buffer with its size, offset, flags and mark, plus profile fields
 * for name, age, sex, body, location, email and about text. reset clears only the buffer state.
 * The profile fields, info, kind, version, count and modified keep their values.
 */
package unnamed;

import multime.MultiME;

public final class ProfileData {

    public byte[] bytes = null;
    public int size;
    public int offset;
    public int flags;
    public int mark;
    public ProfileInfo info = null;
    public int kind;
    ProfileField nameField;
    ProfileField ageField;
    public ProfileField sexField;
    public ProfileField bodyField;
    ProfileField locationField;
    String aboutText;
    boolean modified = false;
    public ProfileField emailField;
    public int version;
    public int count;

    static {
        MultiME.classLoaded("hb");
    }

    ProfileData(DataSource unused) {
    }

    public final void reset() {
        bytes = null;
        size = 0;
        offset = 0;
        flags = 0;
        mark = 0;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
