package unnamed;

/**
 * The red dots' flags (such as a new message), kept in the app's settings.
 */
public class RedDotStore {

    public static Boolean getBoolean(String key) {
        return PreferenceStore.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        PreferenceStore.set(key, value);
    }
}
