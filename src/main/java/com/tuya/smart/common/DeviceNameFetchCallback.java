/*
 * Handles the answer to a device lookup made through the owner: on success it copies the device
 * name into the owner's pairing record, logs a trace, passes the home id and device id to
 * TuyaCommonUtils.deviceAdd and posts message 117 to the owner's handler; on error it only posts
 * message 116.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.open.TuyaBleManager;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceNameFetchCallback implements ITuyaDataCallback {
    public final AbsBleController owner;

    public DeviceNameFetchCallback(AbsBleController owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        this.owner.handler.sendEmptyMessage(116);
    }

    @Override
    public void onSuccess(Object result) {
        DeviceBean device = (DeviceBean)result;
        // A null result skips the name copy but still continues with the trace, deviceAdd and
        // message 117.
        if(device != null) {
            (this.owner).pairBean.devName = device.name;
        }

        this.owner.activatorManager.logTrace((this.owner).pairBean.devId);
        TuyaCommonUtils.deviceAdd(TuyaBleManager.INSTANCE.getHomeId(), (this.owner).pairBean.devId);
        this.owner.handler.sendEmptyMessage(117);
    }
}
