/*
 * Reads the device SDK level from Build.VERSION.SDK_INT and reports whether it lies below API 33
 * (TIRAMISU).
 */
package unnamed;

import android.os.Build;

public class BuildVersionCheck {
    private static final int AFFECTED_SDK_LEVELS[] = new int[] { Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1, Build.VERSION_CODES.P };

    public static boolean isLegacyMediaPermission() {
        int _sdkVersion = getSdkVersion();
        return isBelowApi33(_sdkVersion);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isBelowApi33(int sdkVersion) {
        // The comparison is strict: 32 gives true and 33 gives false.
        return sdkVersion < Build.VERSION_CODES.TIRAMISU;
    }
}
