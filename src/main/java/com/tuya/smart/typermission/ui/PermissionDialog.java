package com.tuya.smart.typermission.ui;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.tuya.smart.typermission.ui.callback.PermissionUIDismissListener;
import com.tuya.smart.typermission.ui.callback.PermissionUIListener;

/** Asks the system for a permission; the system's answer goes to the activity's onRequestPermissionsResult. */
public class PermissionDialog {
    private final Activity activity;
    private final String permission;

    private PermissionDialog(Activity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
    }

    public void show() {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
    }

    /** The system's own request has no window of the app's to close. */
    public void dismiss() {
    }

    public void destroy() {
    }

    public static class PermissionDialogBuilder {
        private final Activity activity;
        private String permission;

        public PermissionDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public PermissionDialogBuilder setPermission(String permission) {
            this.permission = permission;
            return this;
        }

        public PermissionDialogBuilder setListener(PermissionUIListener listener) {
            return this;
        }

        public PermissionDialogBuilder setPermissions(String permission) {
            return setPermission(permission);
        }

        public PermissionDialogBuilder setPermissionUIListener(PermissionUIListener listener) {
            return setListener(listener);
        }

        public PermissionDialogBuilder setDismissListener(PermissionUIDismissListener listener) {
            return this;
        }

        public PermissionDialog build() {
            return new PermissionDialog(activity, permission);
        }
    }
}
