/*
 * Acts only on failures to send the provisioning start. A success does nothing, and a failure
 * reaches the owner's failure handler with the device and a prefixed message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/** The answer to sending the provisioning start: a failure fails the device's provisioning. */
public class NotifyListener implements CallbackHolder.CommandCallback {
    public final DeviceMeshConfig owner;
    public final SearchDeviceBean device;

    public NotifyListener(DeviceMeshConfig owner, SearchDeviceBean device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(String code, String error) {
        // If the owner has no failure handler, the failure is dropped.
        if (owner.failureHandler != null) {
            owner.failureHandler.onFailure(device, code, "send provisioning start fail " + error);
        }
    }
}
