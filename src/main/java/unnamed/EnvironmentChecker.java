package unnamed;

import java.io.File;

/** Tells whether the app runs in a risky environment: a hooking framework loaded, or a debugging server on the device. */
public final class EnvironmentChecker {
    private static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge",
            "com.saurik.substrate.MS$2"};
    private static final String[] TOOL_PATHS = {"/data/local/tmp/frida-server", "/data/local/tmp/re.frida.server"};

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
        for (String path : TOOL_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
