/*
 * Receives the outcome of a device bind request for owner and, on success, moves the controller
 * into its paired state. A bind error and a reply whose success flag is false end the same way,
 * with owner.onConnectError(107, true); only a true flag runs the success steps.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;

public class BindResultHandler implements TypedCallback {
    public final BleDeviceController owner;
    public final PairParam pairingInfo;

    public BindResultHandler(BleDeviceController aBleDeviceController, PairParam aPairParam) {
        owner = aBleDeviceController;
        pairingInfo = aPairParam;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        L.e("tyble_BleDeviceController", "pairDevice bind fail, code:" + errorCode + ", msg:" + errorMsg);
        BleDeviceController controller = owner;
        controller.onConnectError(107, true);
    }

    @Override
    public void onSuccess(Object response) {
        PairResult result = (PairResult)response;
        L.d("tyble_BleDeviceController", "pairDevice onSuccess data:" + JSON.toJSONString(result));
        if (result.success) {
            L.d("tyble_BleDeviceController", "pairDevice bind success");
            BleDeviceController controller = owner;
            // The steps run in this order: mark controllerBean as paired, clear the pending-remove
            // flag, report config success, request authorization, then fetch the version through a
            // DpSyncCallback bound to the same controller.
            controller.controllerBean.isPaired = true;
            BleDeviceController.setPendingRemove(owner, false);
            BleDeviceController controller1 = owner;
            // skipAuth is the inverse of pairingInfo.loginRequired, so a pairing that needs login
            // passes false to notifyConfigSuccess.
            boolean skipAuth = !pairingInfo.loginRequired;
            controller1.notifyConfigSuccess(skipAuth);
            BleDeviceController.requestAuthorize(owner);
            BleDeviceController controller2 = owner;
            controller2.connectionDelegate.fetchVersion(new DpSyncCallback(controller2));
        } else {
            L.e("tyble_BleDeviceController", "pairDevice bind fail");
            BleDeviceController controller = owner;
            controller.onConnectError(107, true);
        }
    }
}
