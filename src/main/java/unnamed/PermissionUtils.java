/*
 * Two permission checks. hasPermission asks the package manager about the SDK application's
 * package, which may differ from the given context's package. checkSelfPermission forwards to
 * ContextCompat.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.tuya.smart.sdk.TuyaSdk;

public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        // True only for a result of 0, PERMISSION_GRANTED.
        return context.getPackageManager().checkPermission(permission, TuyaSdk.getApplication().getPackageName()) == 0;
    }

    /** Whether the app holds the permission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
