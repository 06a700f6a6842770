/*
 * Receives a ZigBee gateway's sub-device list and announces each sub-device under the gateway id
 * held by the originating DeviceQueryCallback2. Failures are only logged.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class ZigBeeSubDevListCallback implements ITuyaDataCallback {

    public final DeviceQueryCallback2 deviceQuery;

    public ZigBeeSubDevListCallback(DeviceQueryCallback2 deviceQueryCallback2) {
        this.deviceQuery = deviceQueryCallback2;
    }

    public void onError(String str, String str2) {
        L.d("mqtt protocol", "query ZigBee subDevList failure : errorCode: " + str + "errorMessage:" + str2);
    }

    public void onSuccess(Object obj) {
        List<DeviceBean> list = (List) obj;
        // An empty list logs a size of 0 and posts nothing.
        L.d("mqtt protocol", "query ZigBee subDevList success :" + list.size());
        for (DeviceBean deviceBean : list) {
            L.d("mqtt protocol", "subDeviceAdd: " + this.deviceQuery.gwId + ":" + deviceBean.getDevId() + " online: " + deviceBean.getIsOnline());
            // Each entry makes one TuyaCommonUtils.postDeviceAdd call that pairs the gateway id
            // with the sub-device id.
            TuyaCommonUtils.postDeviceAdd(this.deviceQuery.gwId, deviceBean.getDevId());
        }
    }
}
