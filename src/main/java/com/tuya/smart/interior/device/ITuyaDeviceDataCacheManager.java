package com.tuya.smart.interior.device;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

/** The devices the SDK keeps, by id. */
public interface ITuyaDeviceDataCacheManager {
    DeviceBean getDev(String devId);

    /** The sub-device of the mesh (or gateway) by its id: here the device kept, or an error when none is kept. */
    default void getSubDev(String meshId, String devId, ITuyaDataCallback<DeviceBean> dataCallback) {
        DeviceBean deviceBean = getDev(devId);
        if (dataCallback == null) {
            return;
        }
        if (deviceBean != null) {
            dataCallback.onSuccess(deviceBean);
        } else {
            dataCallback.onError("data exception", "could not get such device");
        }
    }
}
