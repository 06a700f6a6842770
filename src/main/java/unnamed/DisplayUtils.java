package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Facts of the screen the app draws on.
 */
public class DisplayUtils {

    /** Whether pages may draw under a translucent status bar (Android 4.4 and later). */
    public static boolean supportsTranslucentStatusBar(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
