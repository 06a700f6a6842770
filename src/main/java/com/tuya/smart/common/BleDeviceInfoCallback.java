/*
 * Handles the device-info result while a BLE device connects. Success stores the name, passes home
 * and device ids to TuyaCommonUtils.deviceAdd and requests the sub-device through the connection
 * delegate. Failure reports error 116 to the owner.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.open.TuyaBleManager;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class BleDeviceInfoCallback implements ITuyaDataCallback {

    public final BleDeviceController owner;

    public BleDeviceInfoCallback(BleDeviceController bleDeviceController) {
        this.owner = bleDeviceController;
    }

    public void onError(String str, String str2) {
        owner.onConnectError(116, true);
    }

    public void onSuccess(Object obj) {
        DeviceBean deviceBean = (DeviceBean) obj;
        // A null bean only skips the name update; the deviceAdd call and the sub-device request
        // below still run.
        if (deviceBean != null) {
            this.owner.controllerBean.devName = deviceBean.name;
        }
        TuyaCommonUtils.deviceAdd(TuyaBleManager.INSTANCE.getHomeId(), this.owner.controllerBean.devId);
        PairParam buildStatusBean = BleDeviceController.buildStatusBean(this.owner, false);
        this.owner.connectionDelegate.requestSubDevice(buildStatusBean, new BindResultHandler(this.owner, buildStatusBean));
    }
}
