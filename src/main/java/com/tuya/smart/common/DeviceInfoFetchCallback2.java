/*
 * Handles the result of fetching device info for a BleDeviceController. An error, or a device that
 * is already bound, ends the connection through onConnectError. Otherwise the info is applied to
 * the controller and activation is started.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;

public class DeviceInfoFetchCallback2 implements TypedCallback {

    public final BleDeviceController controller;

    public DeviceInfoFetchCallback2(BleDeviceController bleDeviceController) {
        this.controller = bleDeviceController;
    }

    @Override
    public void onError(int i2, String err) {
        L.d("tyble_BleDeviceController", "fetchDeviceInfoRet onError code:" + i2 + ", msg:" + err);
        controller.onConnectError(i2, true);
    }

    @Override
    public void onSuccess(Object data) {

        // The cast expects a DeviceInfoBean; any other result type throws ClassCastException
        // before anything is logged.
        DeviceInfoBean deviceInfo = (DeviceInfoBean) data;

        L.d("tyble_BleDeviceController", "fetchDeviceInfoRet onSuccess data:" + JSON.toJSONString(deviceInfo));

        // An enabled device stops configuration unless the controller is for a shared device, in
        // which case it goes on; the stop is reported as code 101.
        if (deviceInfo.enabled && !controller.controllerBean.isShare) {
            L.e("tyble_BleDeviceController", "dealWithResponse: FUN_SENDER_DEVICE_INFO device is already bind , stop config");
            controller.onConnectError(101, true);
            return;
        }

        // The fetched info is applied to the controller first, and only then is activation
        // started.
        BleDeviceController.applyDeviceInfo(controller, deviceInfo);
        BleDeviceController.startDeviceActivation(controller);
    }
}
