package unnamed;

/** The home page's debug trail: each message goes to the app's debug log. */
public final class DebugLogger {
    private static final String TAG = "DebugLogger";

    private DebugLogger() {
    }

    public static void log(String message) {
        Logger.debug(TAG, message);
    }
}
