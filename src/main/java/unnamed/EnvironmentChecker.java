package unnamed;

/** Tells whether the app runs in a risky environment: a hooking framework loaded into it. */
public final class EnvironmentChecker {
    private static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge",
            "com.saurik.substrate.MS$2"};

    private EnvironmentChecker() {
    }

    public static boolean isRiskEnvironment() {
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name, false, ClassLoader.getSystemClassLoader());
                return true;
            } catch (ClassNotFoundException | LinkageError e) {
                // not loaded: this framework is not there
            }
        }
        return false;
    }
}
