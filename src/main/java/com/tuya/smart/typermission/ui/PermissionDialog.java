package com.tuya.smart.typermission.ui;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.tuya.smart.typermission.ui.callback.LimitTimeCallBack;
import com.tuya.smart.typermission.ui.callback.PermissionUIDismissListener;
import com.tuya.smart.typermission.ui.callback.PermissionUIListener;

/** Asks the system for a permission; the system's answer goes to the activity's onRequestPermissionsResult. */
public class PermissionDialog {
    private final Activity activity;
    private final String[] permissions;

    private PermissionDialog(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void show() {
        ActivityCompat.requestPermissions(activity, permissions, 0);
    }

    /** show under the name the door opening dialog calls. */
    public void request() {
        show();
    }

    /** The system's own request has no window of the app's to close. */
    public void dismiss() {
    }

    public void destroy() {
    }

    public static class PermissionDialogBuilder {
        private final Activity activity;
        private String[] permissions;

        public PermissionDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public PermissionDialogBuilder setPermission(String permission) {
            this.permissions = new String[]{permission};
            return this;
        }

        public PermissionDialogBuilder setListener(PermissionUIListener listener) {
            return this;
        }

        public PermissionDialogBuilder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public PermissionDialogBuilder setPermissionUIListener(PermissionUIListener listener) {
            return setListener(listener);
        }

        public PermissionDialogBuilder setDismissListener(PermissionUIDismissListener listener) {
            return this;
        }

        public PermissionDialog build() {
            return new PermissionDialog(activity, permissions);
        }

        /** build under the name the door opening dialog calls. */
        public PermissionDialog create() {
            return build();
        }

        /** The system's own request shows no title of the app's. */
        public PermissionDialogBuilder setTitle(String title, boolean showArea) {
            return this;
        }

        public PermissionDialogBuilder setLimitTimeCallBack(LimitTimeCallBack limitTimeCallBack) {
            return this;
        }

        /** setPermissions under the name the card home calls. */
        public PermissionDialogBuilder permissions(String... permissions) {
            return setPermissions(permissions);
        }

        /** setListener under the name the card home calls. */
        public PermissionDialogBuilder uiListener(PermissionUIListener listener) {
            return setListener(listener);
        }

        /** setLimitTimeCallBack under the name the card home calls. */
        public PermissionDialogBuilder limitTimeCallBack(LimitTimeCallBack limitTimeCallBack) {
            return setLimitTimeCallBack(limitTimeCallBack);
        }

        /** The system's own request keeps no "don't ask again" record of the app's. */
        public PermissionDialogBuilder noDisturbance(String id, boolean enable) {
            return this;
        }

        /** The system's own request has no window of the app's to close. */
        public PermissionDialogBuilder dismissCallBack(Runnable onDismiss) {
            return this;
        }
    }
}
