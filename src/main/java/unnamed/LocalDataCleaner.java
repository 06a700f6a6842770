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
}
