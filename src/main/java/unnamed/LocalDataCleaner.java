package unnamed;

/**
 * Leaves the app: every open screen closes.
 */
public final class LocalDataCleaner {

    private LocalDataCleaner() {
    }

    public static void exitApp() {
        ActivityStack.finishAll();
    }

    /** Forgets what the app saved for the user who logged out (red dots, cached config, switches). */
    public static void clear() {
        PreferenceStore.clear();
    }

    /** {@link #clear} under the name the home page calls after the account was closed. */
    public static void clean() {
        clear();
    }
}
