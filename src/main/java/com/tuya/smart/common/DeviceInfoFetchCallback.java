/*
 * Handles the device-info fetch made while connecting a BLE device. On error it logs and reports a
 * connect error to the controller. On success it stores the info on the controller, builds pairing
 * parameters, and asks the connection delegate to request the sub-device, with BindResultHandler
 * taking that result.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;

public class DeviceInfoFetchCallback implements TypedCallback {

    public final BleDeviceController owner;

    public DeviceInfoFetchCallback(BleDeviceController controller) {
        owner = controller;
    }

    @Override
    public void onError(int code, String msg) {
        L.d("tyble_BleDeviceController", "fetchDeviceInfoRet onError code:" + code + ", msg:" + msg);
        owner.onConnectError(code, false);
    }

    @Override
    public void onSuccess(Object data) {
        DeviceInfoBean info = (DeviceInfoBean) data;
        L.d("tyble_BleDeviceController", "fetchDeviceInfoRet onSuccess data:" + JSON.toJSONString(info));
        BleDeviceController controller = owner;
        // applyDeviceInfo runs before buildStatusBean, and both act on the owner controller; the
        // three local variables all refer to it.
        BleDeviceController.applyDeviceInfo(controller, info);
        BleDeviceController controller2 = owner;
        PairParam pairParam = BleDeviceController.buildStatusBean(controller2, true);
        BleDeviceController controller3 = owner;
        controller.connectionDelegate.requestSubDevice(pairParam, new BindResultHandler(controller3, pairParam));
    }
}
