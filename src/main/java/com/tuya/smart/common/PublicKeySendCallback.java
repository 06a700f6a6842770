/*
 * Reacts to sending a public key to a mesh device. Failure reports code 21006 with that device
 * through the config's failure handler, and success does nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class PublicKeySendCallback implements BleCommandSender2.CommandCallback {

    public final DeviceMeshConfig context;
    public final SearchDeviceBean device;

    public PublicKeySendCallback(DeviceMeshConfig context2, SearchDeviceBean searchDeviceBean) {
        this.context = context2;
        this.device = searchDeviceBean;
    }

    public void onFailure(String str, String str2) {
        this.context.failureHandler.onFailure(this.device, "21006", "send public key fail");
    }

    public void onSuccess() {
    }

}
