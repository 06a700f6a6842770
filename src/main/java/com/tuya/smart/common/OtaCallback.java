/*
 * Reports OTA failures to the owner's IOtaListener, with 0 as the first argument plus the given
 * code and message; success does nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IOtaListener;

public class OtaCallback implements OtaHost.ResultCallback {

    public final DeviceCallbackOwner owner;

    @Override
    public void onSuccess() {
    }

    public OtaCallback(DeviceCallbackOwner host) {
        this.owner = host;
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        // The listener is read from the owner when the failure arrives; a null listener drops it.
        IOtaListener listener = this.owner.otaListener;
        if (listener != null) {
            listener.onFailure(0, errorCode, errorMsg);
        }
    }
}
