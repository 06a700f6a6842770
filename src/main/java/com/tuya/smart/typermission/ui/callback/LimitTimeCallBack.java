package com.tuya.smart.typermission.ui.callback;

/** A permission dialog's callback for asking that is limited in time; the system's own request has no such limit. */
public interface LimitTimeCallBack {
    /** The time to ask ran out; true when the permission stays refused. */
    void onLimitTime(boolean isDenyPermission);
}
