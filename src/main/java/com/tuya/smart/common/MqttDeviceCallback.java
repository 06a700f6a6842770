/*
 * Logs the outcome of a device fetch: the device id and online flag on success, or the error code
 * on failure. Nothing else changes.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class MqttDeviceCallback implements ITuyaDataCallback<DeviceBean> {

    public MqttDeviceCallback(MqttDispatchHost protocolController) {
    }

    @Override
    public void onSuccess(DeviceBean deviceBean) {
        L.d("mqtt protocol", "deviceBean devId:" + deviceBean.getDevId() + " online: " + deviceBean.getIsOnline());
    }

    @Override
    public void onError(String code, String error) {
        L.d("mqtt protocol", "errorCode: " + code);
    }
}
