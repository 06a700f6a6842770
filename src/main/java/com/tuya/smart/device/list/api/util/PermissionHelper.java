/*
 * Checks and requests the runtime permissions a device scan needs, choosing the set by Android API
 * level. The has* checks answer from the current grant state, while checkPermissions combines scan
 * readiness with a broader grant check. requestPermissions shows a PermissionDialog listing the
 * permissions for the running level. When the dialog reports raw results, they are passed into the
 * calling activity's onRequestPermissionsResult with the caller's scene as the request code, so
 * the activity handles the outcome as if it had asked for the permissions itself.
 */
package com.tuya.smart.device.list.api.util;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.tuya.smart.typermission.ui.PermissionDialog;
import com.tuya.smart.typermission.ui.callback.LimitTimeCallBack;
import com.tuya.smart.typermission.ui.callback.PermissionUIDismissListener;
import com.tuya.smart.typermission.ui.callback.PermissionUIListener;
import com.tuya.smart.utils.PermissionCheckUtil;
import com.tuya.tyutils.typermission.PermissionUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.Tracer;

public class PermissionHelper {

    /**
     * Set by requestPermissions just before each dialog is shown, replacing the previous handle.
     * Being weak, it does not keep the dialog alive, so get() may return null. It stays null until
     * the first request with a non-null activity, and a call with a null activity leaves it
     * unchanged.
     */
    public static WeakReference<PermissionDialog> permissionDialog;

    /**
     * 检测蓝牙权限
     *
     * @param activity
     * @return
     */
    public static boolean hasBluetoothPermissions(Activity activity) {
        // SDK_INT above 30 means API 31 or later, where scanning, advertising and connecting are
        // separate runtime permissions. All three must be held, and the && chain stops at the
        // first one missing, so on API 31 with only BLUETOOTH_SCAN granted the result is false.
        if (Build.VERSION.SDK_INT > 30) {
            boolean granted = PermissionUtil.hasPermission(activity, Manifest.permission.BLUETOOTH_SCAN)
                    && PermissionUtil.hasPermission(activity, Manifest.permission.BLUETOOTH_ADVERTISE)
                    && PermissionUtil.hasPermission(activity, Manifest.permission.BLUETOOTH_CONNECT);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            return granted;
        }
        //低版本没有蓝牙相关权限限制
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        return true;
    }

    /**
     * 判断定位权限
     *
     * @param activity
     * @return
     */
    public static boolean hasLocationPermission(Activity activity) {
        // On API 31 and later only precise (fine) location counts, so a user who granted
        // approximate location alone gets false here.
        if (Build.VERSION.SDK_INT > 30) {
            boolean granted = PermissionUtil.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            return granted;
        }
        // On API 30 and below, coarse location is enough: the result rests only on
        // ACCESS_COARSE_LOCATION's grant state, and fine location is not checked separately.
        boolean granted = PermissionUtil.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        return granted;
    }

    /**
     * 同时满足扫描条件与权限时返回 true
     *
     * @param activity
     * @return
     */
    public static boolean checkPermissions(Activity activity) {
        // Scan readiness is checked first and short-circuits, so PermissionCheckUtil is consulted
        // only once DeviceScanUtil reports ready. True needs both, and neither of this class's own
        // has* checks is used here.
        if (!DeviceScanUtil.isScanReady(activity)) {
            return false;
        }

        if (!PermissionCheckUtil.isGranted(activity)) {
            return false;
        }
        return true;
    }

    /**
     * 申请定位、蓝牙（及通知）权限
     *
     * @param activity 上下文
     * @param title    标题
     * @param scene    回传给 onRequestPermissionsResult 的请求码
     */
    public static void requestPermissions(Activity activity, String title, boolean showArea, int scene, PermissionUIDismissListener listener, LimitTimeCallBack limit) {
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        // A null activity returns before any dialog is built, so nothing is shown, no callback
        // ever fires and permissionDialog keeps its previous value.
        if (activity == null) {
            return;
        }
        // The anonymous listener captures activity and scene. The lists passed to onGranted and
        // onDenied are not used, so the activity learns the outcome only through
        // onPermissionOriginResult.
        PermissionUIListener permissionUIListener = new PermissionUIListener() {
            @Override
            public void onGranted(List<String> list, boolean isAllGranted) {
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
            }

            @Override
            public void onDenied(List<String> list) {
            }

            @Override
            public void onPermissionOriginResult(String[] permissions, int[] grantResults) {
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                // Forwards the dialog's raw permission names and grant codes unchanged, with scene
                // as the request code. The activity's onRequestPermissionsResult must match on
                // that scene value to tell this request apart from its own.
                dispatchPermissionResult(activity, scene, permissions, grantResults);
            }
        };
        String[] all_methods;
        // API 30 and below asks for fine location only, and requests no Bluetooth permission, in
        // line with hasBluetoothPermissions returning true there. API 31 and 32 ask for both
        // location levels plus the three Bluetooth permissions, five in all. API 33 and later add
        // POST_NOTIFICATIONS, giving six.
        if (Build.VERSION.SDK_INT <= 30) {
            all_methods = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,};
        } else if (Build.VERSION.SDK_INT < 33) {
            all_methods = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT};
        } else {
            all_methods = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.POST_NOTIFICATIONS};
        }

        PermissionDialog.PermissionDialogBuilder builder = new PermissionDialog.PermissionDialogBuilder(activity)
                .setPermissions(all_methods)
                .setPermissionUIListener(permissionUIListener)
                .setDismissListener(listener);
        // TextUtils.isEmpty treats null and an empty string alike, so without a title neither the
        // title area nor the limit callback is configured, and limit is ignored. showArea matters
        // only when a title is given.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title, showArea);
            builder.setLimitTimeCallBack(limit);
        }

        PermissionDialog dialog = builder.build();
        // The handle is replaced before show(), so permissionDialog points at this dialog from the
        // moment it appears.
        permissionDialog = new WeakReference<>(dialog);
        dialog.show();

    }

    /**
     * Hands the dialog's result to the activity as if the system had delivered it. requestCode is
     * the scene the caller passed to requestPermissions.
     */
    private static void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        // Activity.onRequestPermissionsResult exists only from API 23 (M). On older levels the
        // result is dropped and the activity is never told.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
    }

}
