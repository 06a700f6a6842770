package unnamed;

/**
 * The red dots' flags (such as a new message), kept in the app's settings.
 */
public class RedDotStore {

    public static boolean b(String key) {
        return PreferenceStore.getBoolean(key, false);
    }

    /** {@link #b} under the name the home page and the root reminder read a flag by. */
    public static Boolean getBoolean(String key) {
        return b(key);
    }

    public static void putBoolean(String key, boolean value) {
        PreferenceStore.set(key, value);
    }
}
