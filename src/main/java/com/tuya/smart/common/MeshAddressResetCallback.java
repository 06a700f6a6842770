/*
 * Handles progress and error reports for the device held by a BleConnectionController. On progress
 * it stores the reported mesh address on the SearchDeviceBean. It then builds a
 * ResetMeshAddressAction from the device's address, vendor id, session key and MAC, makes it the
 * reset controller's current action and starts a MeshConnectTask for it. On error it forwards code
 * and message, with that device, to the search callback.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class MeshAddressResetCallback implements ProgressCallback {
    public final BleConnectionController context;

    public MeshAddressResetCallback(BleConnectionController BleConnectionController) {
        context = BleConnectionController;
    }

    @Override
    public void onProgress(int meshAddress) {
        BleConnectionController context = this.context;
        MeshResetController resetController = context.meshResetController;
        SearchDeviceBean device = context.searchDeviceBean;
        device.setMeshAddress(meshAddress);
        // build the reset parameters from the found device
        MeshActionParams params = new MeshActionParams();
        params.meshAddress = device.getMeshAddress();
        params.vendorId = device.getVendorId();
        byte[] sessionKey = device.getSessionKey();
        if (sessionKey != null) {
            // The key is copied, so later changes to the device's array don't reach the action; a
            // missing key stays null.
            params.sessionKey = sessionKey.clone();
        } else {
            params.sessionKey = null;
        }
        params.callback = new ResetAddressCallback(resetController, device);
        params.macAddress = device.getMacAdress();
        ResetMeshAddressAction action = new ResetMeshAddressAction(params);
        resetController.currentAction = action;
        MeshLog.d("ResetMeshAddressAction", "resetDeviceAddress mMeshAddress: " + action.meshAddress);
        // The retry count is set before the connect task starts.
        action.retryCount = 3;
        (action.connectTask = new MeshConnectTask(action.macAddress, action.sessionKey, new ResetConnectCallback(action))).start();
    }

    @Override
    public void onError(String code, String msg) {
        BleConnectionController context = this.context;
        context.searchCallback.notifyError(context.searchDeviceBean, code, msg);
    }
}
