/*
 * Thin static wrappers over a context's strings, the runtime permission check and starting a
 * screen for a result, which the pairing pages call in place of the platform methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Small helpers of the pairing pages. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static String getString(int resId, Context context) {
        return context.getString(resId);
    }

    public static boolean hasPermission(Context context, String permission) {
        // True only when the permission is granted right now; a denied permission and one never
        // asked for both give false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
