/*
 * Handles a device query made for one gateway. On success it logs the device and, for a ZigBee
 * gateway, also fetches its sub-device list through DeviceManager. It then sends a
 * SubDeviceChangeEvent for the home and gateway. Errors are ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.SubDeviceChangeEvent;

public class DeviceQueryCallback2 implements ITuyaDataCallback {

    public final long homeId;
    public final String gwId;

    public DeviceQueryCallback2(DeviceListenerHost deviceListenerHost, String str, long j) {
        this.gwId = str;
        this.homeId = j;
    }

    public void onSuccess(Object obj) {
        DeviceBean deviceBean = (DeviceBean) obj;
        // A null bean sends no event at all.
        if (deviceBean != null) {
            L.d("mqtt protocol", "query device: " + deviceBean.getDevId());
            if (deviceBean.isZigBeeWifi()) {
                L.d("mqtt protocol", "query ZigBee subDevList: " + deviceBean.getDevId());
                DeviceManager instance = DeviceManager.getInstance();
                String str = this.gwId;
                // The list result goes to ZigBeeSubDevListCallback, which reads gwId back from
                // this object.
                instance.deviceBusiness.getSubDevList(str, new ZigBeeSubDevListCallback(this));
            }
            L.d("mqtt protocol", "homeID: " + this.homeId + "gwId: " + this.gwId + " online: " + deviceBean.getIsOnline());
            BaseEventSender.send(new SubDeviceChangeEvent(this.homeId, this.gwId, 0));
        }
    }

    public void onError(String str, String str2) {
    }
}
