/*
 * Holds the application's shared static state: lazily loaded emoticon animations and images, color
 * and tint tables, account credentials and the sound flag. The "account" record store keeps
 * userId, password, autoLogin and soundEnabled. loadAccount and loadSettings copy its records into
 * the fields, and saveAccount and saveSettings write them back. saveAccount is the only one of the
 * four that opens the store with creation allowed, and the other three act only when the store
 * already holds exactly four records. staticClinitSuperClone sets every default, and
 * staticSuperCleaningRoutine clears credentials, images and levels but leaves the arrays in place.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

import multime.MultiME;

public final class AppState
{
    /**
     * Nine slots, filled on demand by getAnimation, one per case 0 to 8; a slot stays null until
     * its image and sprite are built without error.
     */
    private static AnimatedSprite[] animations;
    public static boolean soundEnabled;
    /**
     * colors and colorNames both hold ten entries in matching order, and both are set together
     * only in staticClinitSuperClone.
     */
    public static int[] colors;
    public static String[] colorNames;
    public static String[] emoticons;
    public static String password;
    public static String userId;
    public static boolean autoLogin;
    private static Image ratingFillImage;
    private static Image ratingBorderImage;
    public static int defaultLevel;
    public static int maxLevel;
    /**
     * Each tint table holds three values; staticSuperCleaningRoutine does not touch any of them,
     * so they keep the values set at class initialization.
     */
    public static int[] pinkTints;
    public static int[] redTints;
    public static int[] darkRedTints;
    public static int[] blueRedTints;
    public static int[] violetTints;
    public static int[] orangeTints;
    public static int[] blueTints;
    public static int[] khakiTints;
    public static int[] yellowTints;
    public static int[] navyRedTints;
    public static int volume;
    private static Image fadeImage;
    public static boolean ready;
    /**
     * Set by checkBuzzStore: true after the "buzz" store opens, and false only when that open
     * reports the store as not found.
     */
    public static boolean buzzStoreExists;

    /**
     * Returns the cached sprite for index, building it on first use from its image and frame
     * sequence. index must lie in 0 to 8, because the null check reads the nine-slot array before
     * any case runs. On a load failure it returns null and leaves the slot empty, so a later call
     * tries again.
     */
    public static AnimatedSprite getAnimation(int index)
    {
        if (animations[index] == null)
        {
            try
            {
                switch (index)
                {
                    case 0:
                        // In each case the largest value in the sequence is one less than the
                        // second constructor argument, e.g. 0 to 2 here with 3, and 0 to 7 in case
                        // 2 with 8.
                        animations[0] = new AnimatedSprite(MultiME.createImage("/laughing.png", "dg"), 3, 1, new int[]
                        {
                            0, 1, 0, 1, 0, 1, 0, 1, 0, 1,
                            0, 2, 2, 2, 2, 2, 2
                        });
                        break;

                    case 1:
                        animations[1] = new AnimatedSprite(MultiME.createImage("/crying.png", "dg"), 3, 1, new int[]
                        {
                            0, 0, 1, 1, 2, 2, 1, 1
                        });
                        break;

                    case 2:
                        animations[2] = new AnimatedSprite(MultiME.createImage("/angry.png", "dg"), 8, 1, new int[]
                        {
                            0, 0, 0, 0, 0, 0, 1, 2, 3, 4,
                            5, 6, 7, 4, 5, 6, 6, 6, 6, 6,
                            6, 6, 6, 6, 6, 6, 6, 6, 3, 2,
                            1
                        });
                        break;

                    case 3:
                        animations[3] = new AnimatedSprite(MultiME.createImage("/happy.png", "dg"), 3, 1, new int[]
                        {
                            0, 0, 1, 1, 2, 2, 1, 1
                        });
                        break;

                    case 4:
                        animations[4] = new AnimatedSprite(MultiME.createImage("/love.png", "dg"), 4, 1, new int[]
                        {
                            0, 0, 1, 1, 0, 0, 1, 1, 0, 0,
                            1, 1, 2, 2, 3, 3, 2, 2, 3, 3,
                            2, 2, 3, 3, 2, 2, 3, 3
                        });
                        break;

                    case 5:
                        animations[5] = new AnimatedSprite(MultiME.createImage("/sad.png", "dg"), 7, 1, new int[]
                        {
                            0, 0, 0, 0, 0, 1, 0, 1, 0, 0,
                            0, 0, 0, 2, 2, 2, 2, 2, 3, 3,
                            3, 3, 3, 3, 4, 5, 6, 4, 5, 6,
                            4, 5, 6, 4, 5, 6, 6
                        });
                        break;

                    case 6:
                        animations[6] = new AnimatedSprite(MultiME.createImage("/shock.png", "dg"), 3, 1, new int[]
                        {
                            0, 0, 0, 0, 0, 0, 0, 0, 0, 1,
                            2, 1, 2, 1
                        });
                        break;

                    case 7:
                        animations[7] = new AnimatedSprite(MultiME.createImage("/tickle.png", "dg"), 3, 1, new int[]
                        {
                            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                            0, 0, 0, 0, 1, 2, 1, 2, 1, 2,
                            1, 2, 1, 2, 1, 1, 1, 1, 1
                        });
                        break;

                    case 8:
                        animations[8] = new AnimatedSprite(MultiME.createImage("/tongue.png", "dg"), 4, 1, new int[]
                        {
                            0, 0, 0, 0, 0, 0, 0, 0, 0, 1,
                            0, 1, 0, 0, 0, 0, 0, 0, 0, 0,
                            1, 0, 1, 0, 0, 0, 0, 0, 0, 0,
                            0, 0, 0, 2, 2, 3, 3, 3, 3, 3,
                            3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
                            3, 3, 2
                        });
                        break;
                }
            }
            catch (Exception e)
            {
                // Any exception from image loading or sprite construction lands here, and
                // animations[index] is still null.
                e.printStackTrace();
                return null;
            }
        }

        // Once a slot is built, this is the only line reached, so every caller gets the same
        // sprite object.
        return animations[index];
    }

    /**
     * The account store holds four records, each read back with the platform default encoding: 1
     * is the user ID, 2 the password, 3 the auto-login flag and 4 the sound flag. The flags are
     * stored as "true" or "false". Any other record count leaves every field unchanged.
     */
    public static void loadAccount()
    {
        try
        {
            RecordStore store;

            if ((store = MultiME.openRecordStore("account", false, "dg")).getNumRecords() == 4)
            {
                // userId is set before record 3 is read, so a failure on a later record leaves the
                // new userId beside the old autoLogin and password.
                userId = new String(store.getRecord(1));

                // The assignment sets autoLogin from record 3, and the password is loaded only
                // when that flag is true.
                if (autoLogin = (new String(store.getRecord(3))).equals("true"))
                {
                    password = new String(store.getRecord(2));
                }
            }

            store.closeRecordStore();
        }
        catch (Exception e)
        {
            // Any failure ends the load silently, keeping whatever fields were already assigned.
            return;
        }
    }

    /**
     * The sound flag is persisted only when the account store already has its four records.
     * Otherwise it changes in memory only. volume is set even when the store write fails.
     */
    public static void saveSettings(boolean enabled, int value)
    {
        // soundEnabled changes first, so the in-memory flag holds the new value even when opening
        // or writing the store throws.
        soundEnabled = enabled;

        try
        {
            RecordStore store;

            if ((store = MultiME.openRecordStore("account", false, "dg")).getNumRecords() == 4)
            {
                byte[] data;
                // Only record 4 is rewritten; records 1 to 3 keep their stored values.
                store.setRecord(4, data = (soundEnabled ? "true" : "false").getBytes(), 0, data.length);
            }

            store.closeRecordStore();
        }
        catch (Exception e)
        {
        }

        volume = value;
    }

    /**
     * Reads only record 4 into soundEnabled, and only when the store holds exactly four records;
     * any exception leaves soundEnabled unchanged.
     */
    public static void loadSettings()
    {
        try
        {
            RecordStore store;

            if ((store = MultiME.openRecordStore("account", false, "dg")).getNumRecords() == 4)
            {
                soundEnabled = (new String(store.getRecord(4))).equals("true");
            }

            store.closeRecordStore();
        }
        catch (Exception e)
        {
            return;
        }
    }

    /**
     * Overwrites records 1 to 3 of a four-record store, leaving record 4 to saveSettings. For any
     * other record count it appends all four values, including soundEnabled. Exceptions are
     * swallowed, so a failed save is not reported.
     */
    public static void saveAccount()
    {
        try
        {
            RecordStore store;

            if ((store = MultiME.openRecordStore("account", true, "dg")).getNumRecords() == 4)
            {
                byte[] data;
                // userId and password must be non-null here. After staticSuperCleaningRoutine
                // they are null, and the exception stops the remaining writes.
                store.setRecord(1, data = userId.getBytes(), 0, data.length);
                store.setRecord(2, data = password.getBytes(), 0, data.length);
                store.setRecord(3, data = (autoLogin ? "true" : "false").getBytes(), 0, data.length);
            }
            else
            {
                // In a newly created empty store the platform numbers records from 1, so these
                // four appends become records 1 to 4 in the order loadAccount and loadSettings
                // read them.
                byte[] data;
                store.addRecord(data = userId.getBytes(), 0, data.length);
                store.addRecord(data = password.getBytes(), 0, data.length);
                store.addRecord(data = (autoLogin ? "true" : "false").getBytes(), 0, data.length);
                store.addRecord(data = (soundEnabled ? "true" : "false").getBytes(), 0, data.length);
            }

            store.closeRecordStore();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Loads the image on the first call and caches it. If loading throws IOException, the field
     * stays null, null is returned and the next call retries.
     */
    public static Image getRatingFillImage()
    {
        if (ratingFillImage == null)
        {
            try
            {
                ratingFillImage = MultiME.createImage("/rating_fill.png", "dg");
            }
            catch (IOException e)
            {
            }
        }

        return ratingFillImage;
    }

    /**
     * Uses the same lazy load as getRatingFillImage, with the same retry on the next call after an
     * IOException, for the border image.
     */
    public static Image getRatingBorderImage()
    {
        if (ratingBorderImage == null)
        {
            try
            {
                ratingBorderImage = MultiME.createImage("/rating_border.png", "dg");
            }
            catch (IOException e)
            {
            }
        }

        return ratingBorderImage;
    }

    /**
     * Uses the same lazy load; a failure is printed, null is returned and the next call retries.
     */
    public static Image getFadeImage()
    {
        if (fadeImage == null)
        {
            try
            {
                fadeImage = MultiME.createImage("/fade.png", "dg");
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return fadeImage;
    }

    /**
     * Probes for the "buzz" store by opening it without creation and closing it at once. Only the
     * not-found case sets buzzStoreExists to false; full, not-open and other record store failures
     * leave it unchanged.
     */
    public static void checkBuzzStore()
    {
        try
        {
            (MultiME.openRecordStore("buzz", false, "dg")).closeRecordStore();
            buzzStoreExists = true;
        }
        catch (RecordStoreFullException e)
        {
        }
        catch (RecordStoreNotFoundException e)
        {
            buzzStoreExists = false;
        }
        catch (RecordStoreNotOpenException e)
        {
        }
        catch (RecordStoreException e)
        {
        }
    }

    /**
     * Sets the defaults once when the class initializes; staticClinitSuperClone can be called
     * again later to restore the same values.
     */
    static
    {
        staticClinitSuperClone();
    }

    /**
     * Allocates a new nine-slot animation cache and new tables, replacing any sprites and arrays
     * from earlier calls. It resets the credentials to empty strings, both levels to 5, volume to
     * 50, soundEnabled to true and autoLogin, ready and buzzStoreExists to false.
     */
    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("dg");
        animations = new AnimatedSprite[9];
        soundEnabled = true;
        colors = new int[]
        {
            0, 2420242, 9898988, 391853, 255, 98765432, 9298196, 47389217, 60192838, 16761088
        };
        colorNames = new String[]
        {
            "black", "bright green", "lavender", "light green", "blue", "sexy red", "juice melon", "brave red", "brown", "gold"
        };
        emoticons = new String[]
        {
            ":))", ":((", "X(", "=)", ":*", ":(", ":O", ":D", ":P"
        };
        password = "";
        userId = "";
        autoLogin = false;
        defaultLevel = 5;
        maxLevel = 5;
        pinkTints = new int[]
        {
            14441397, 16755168, 16759526
        };
        redTints = new int[]
        {
            0, 14483456, 16711680
        };
        darkRedTints = new int[]
        {
            11141120, 14483456, 16711680
        };
        blueRedTints = new int[]
        {
            2265820, 14483456, 16711680
        };
        violetTints = new int[]
        {
            9186992, 14916095, 15314431
        };
        orangeTints = new int[]
        {
            13720075, 16737792, 16745779
        };
        blueTints = new int[]
        {
            7566315, 10131967, 11447807
        };
        khakiTints = new int[]
        {
            10656641, 12367259, 13223087
        };
        yellowTints = new int[]
        {
            15561984, 0, 16765542
        };
        navyRedTints = new int[]
        {
            395346, 14483456, 16711680
        };
        volume = 50;
        ready = false;
        buzzStoreExists = false;
    }

    /**
     * Sets credentials to null, levels and volume to 0 and every flag to false. The animation
     * cache and the color, name, emoticon and tint arrays are left intact, and the three images
     * reload lazily on their next use.
     */
    public static void staticSuperCleaningRoutine()
    {
        soundEnabled = false;
        password = null;
        userId = null;
        autoLogin = false;
        ratingFillImage = null;
        ratingBorderImage = null;
        defaultLevel = 0;
        maxLevel = 0;
        volume = 0;
        fadeImage = null;
        ready = false;
        buzzStoreExists = false;
    }
}
