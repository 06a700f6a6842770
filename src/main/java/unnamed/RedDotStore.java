package unnamed;

/**
 * The red dots' flags (such as a new message), kept in the app's settings.
 */
public class RedDotStore {

    public static boolean b(String key) {
        return PreferenceStore.getBoolean(key, false);
    }
}
