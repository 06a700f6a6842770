/*
 * Command callback for a send step: on failure it reports the search device to the owner's
 * SigMeshActivationCallback with code 210014 and the underlying error code appended to the
 * message. Success does nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class SendDataFailCallback implements CallbackHolder.CommandCallback {
    public final DeviceCommandContext owner;
    public final SearchDeviceBean searchDevice;

    public SendDataFailCallback(DeviceCommandContext owner, SearchDeviceBean searchDevice) {
        this.owner = owner;
        this.searchDevice = searchDevice;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        // The handler is read from the owner when the failure arrives, so the handler in place at
        // that moment is the one called.
        SigMeshActivationCallback commandMarker = owner.failureHandler;
        if (commandMarker != null) {
            commandMarker.onFailure(searchDevice, "210014", "send data fail " + errorCode);
        }
    }
}
