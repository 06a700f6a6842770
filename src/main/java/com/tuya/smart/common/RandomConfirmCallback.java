/*
 * Reports a failed random-confirm send to the provisioning state's failure handler, with code
 * 210010, the device being provisioned and the original error code added to the message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class RandomConfirmCallback implements BleCommandSender2.CommandCallback {


    public final ProvisioningState owner;
    public final SearchDeviceBean device;

    public RandomConfirmCallback(ProvisioningState provisioningState, SearchDeviceBean searchDeviceBean) {
        this.owner = provisioningState;
        this.device = searchDeviceBean;

    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        SigMeshActivationCallback failureListener = owner.failureHandler;
        if (failureListener != null) {
            failureListener.onFailure(device, "210010", "send random confirm fail " + errorCode);
        }
    }

    @Override
    public void onSuccess() {

    }
}
