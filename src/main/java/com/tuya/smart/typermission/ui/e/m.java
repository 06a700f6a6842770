package com.tuya.smart.typermission.ui.e;

import android.app.Activity;

import com.tuya.smart.typermission.ui.PermissionDialog;
import com.tuya.smart.typermission.ui.callback.PermissionUIListener;

/** The permission dialog's builder under the short names the web container calls. */
public class m extends PermissionDialog.PermissionDialogBuilder {
    public m(Activity activity) {
        super(activity);
    }

    public m m(String... permissions) {
        setPermissions(permissions);
        return this;
    }

    public m q(PermissionUIListener listener) {
        setListener(listener);
        return this;
    }

    public PermissionDialog n() {
        return build();
    }
}
