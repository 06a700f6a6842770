package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.tuya.tyutils.typermission.PermissionUtil;

/** The runtime permissions that Bluetooth door opening needs. */
public final class PermissionUtils2 {
    private PermissionUtils2() {
    }

    /** From API 31 Bluetooth needs the scan, advertise and connect permissions; before that none at run time. */
    public static boolean hasBluetoothPermission(Context context) {
        if (Build.VERSION.SDK_INT > 30) {
            return PermissionUtil.hasPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                    && PermissionUtil.hasPermission(context, Manifest.permission.BLUETOOTH_ADVERTISE)
                    && PermissionUtil.hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
        }
        return true;
    }

    public static boolean hasLocationPermission(Context context) {
        return PermissionUtil.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
