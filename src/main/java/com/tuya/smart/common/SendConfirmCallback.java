/*
 * Command callback for sending a provisioning confirm. Success does nothing. On failure, if the
 * owning handler has a listener, the device is reported as failed with code "21008" and a message
 * that carries the command's error code.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class SendConfirmCallback implements CallbackHolder.CommandCallback {

    public final ProvisioningConfirmHandler owner;
    public final SearchDeviceBean device;

    public SendConfirmCallback(ProvisioningConfirmHandler owner, SearchDeviceBean device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(String code, String message) {
        if (owner.listener != null) {
            String msg = "send confirm fail " + code;
            owner.listener.onDeviceFailed(device, "21008", msg);
        }
    }
}
