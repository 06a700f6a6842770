package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * A gateway's device as the cloud answers for it: the device plugin turns the gateway's answer into
 * the device, which is handed to the listener.
 */
public class GwDeviceManager {
    public ITuyaDevicePlugin tuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
    public final ITuyaDataCallback<DeviceBean> listener;

    public GwDeviceManager(ITuyaDataCallback<DeviceBean> listener) {
        this.listener = listener;
    }

    public void onDeviceResult(DeviceBean deviceBean) {
        if (listener != null) {
            listener.onSuccess(deviceBean);
        }
    }
}
