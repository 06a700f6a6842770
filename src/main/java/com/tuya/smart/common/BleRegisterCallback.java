package com.tuya.smart.common;

import com.tuya.sdk.ble.core.bean.BLERegisterBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * The cloud's answer to a BLE device controller's register request: the device id it gives is the one the device is
 * activated under next; a failure ends the pairing (103, the register error).
 */
public class BleRegisterCallback implements Business.ResultListener<BLERegisterBean> {
    public final BleDeviceController controller;

    public BleRegisterCallback(BleDeviceController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, BLERegisterBean bean, String apiName) {
        L.e("tyble_BleDeviceController", "register error msg " + businessResponse.getErrorMsg());
        controller.logDebug("[register]error msg " + businessResponse.getErrorMsg());
        controller.onConnectError(103, true);
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, BLERegisterBean bean, String apiName) {
        controller.logDebug("[register]onSuccess devId = " + bean.getDevId());
        // A success after the attempt has ended is dropped, as activation's is.
        if (controller.isConnected()) {
            controller.controllerBean.devId = bean.getDevId();
            controller.activator();
        }
    }
}
