package unnamed;

import android.content.Context;

import com.tuya.smart.sdk.TuyaSdk;

public class PermissionUtils {

    /**
     * Checks the app package from TuyaSdk, not the context's package; 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.getPackageManager().checkPermission(permission, TuyaSdk.getApplication().getPackageName()) == 0;
    }
}
