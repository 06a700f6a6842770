package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/**
 * Callbacks for one found or failed device, each with its matching auth key entry.
 */
public interface DeviceSearchCallback {
    void onDeviceFound(SearchDeviceBean deviceBean, AuthKeyStore.AuthKeyUuidBean authKeyUuidBean);

    void onDeviceFoundWithInfo(SearchDeviceBean deviceBean, AuthKeyStore.AuthKeyUuidBean authKeyUuidBean, String ssid);

    void onSearchFailed(SearchDeviceBean deviceBean, AuthKeyStore.AuthKeyUuidBean authKeyUuidBean);

    /** A found device with its auth key, under the name the BLE connector calls: {@link #onDeviceFound}. */
    default void onAuthKeyFound(SearchDeviceBean deviceBean, AuthKeyStore.AuthKeyUuidBean authKeyUuidBean) {
        onDeviceFound(deviceBean, authKeyUuidBean);
    }
}
