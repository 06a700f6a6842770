package com.tuya.sdk.ble.core.business;

import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.common.DeviceManager;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

/** The BLE module's view of the device list: a device and its schema, from the device plugin's list. */
public enum ModuleBusiness {
    INSTANCE;

    public DeviceBean getDeviceBean(String devId) {
        return DeviceManager.getInstance().getDev(devId);
    }

    public Map<String, SchemaBean> getSchema(String devId) {
        return DeviceManager.getInstance().getSchema(devId);
    }

    /** The device list's record of a device (its data points' times among it). */
    public DeviceRespBean getDeviceRespBean(String devId) {
        return DeviceManager.getInstance().getDeviceResp(devId);
    }

    /** The cloud's record of one device, as the device data manager fetches it. */
    public void queryDev(String devId, ITuyaDataCallback<DeviceBean> callback) {
        DeviceManager.getInstance().deviceBusiness.getDevice(devId, callback);
    }

    /** Takes the device out of its home, as the device's own request does. */
    public void removeDevice(String devId, com.tuya.smart.sdk.api.IResultCallback callback) {
        new com.tuya.smart.common.DeviceCallback(com.tuya.smart.android.base.TuyaSmartSdk.getApplication(), devId)
                .removeDevice(callback);
    }
}
