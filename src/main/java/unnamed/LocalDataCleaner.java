package unnamed;

/**
 * Forgets what the app saved for the user who logged out (red dots, cached config, switches).
 */
public class LocalDataCleaner {

    public static void clear() {
        PreferenceStore.clear();
    }
}
