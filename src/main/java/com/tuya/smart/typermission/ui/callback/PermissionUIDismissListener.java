package com.tuya.smart.typermission.ui.callback;

/** How a permission dialog was closed: refused, sent to the settings, or just dismissed. */
public interface PermissionUIDismissListener {
    void onRefuse();

    void onGoSetting();

    void onDismiss();
}
