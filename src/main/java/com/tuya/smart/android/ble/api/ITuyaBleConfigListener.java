package com.tuya.smart.android.ble.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/** Told how a BLE device's pairing into a home went: the paired device, or the failure (with a {@link ConfigErrorBean} when the cloud refused it). */
public interface ITuyaBleConfigListener {
    void onSuccess(DeviceBean deviceBean);

    void onFail(String code, String msg, Object handle);
}
