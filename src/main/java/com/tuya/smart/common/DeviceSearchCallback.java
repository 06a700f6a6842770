package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/**
 * Callbacks for one found or failed device, each with its matching auth key entry.
 */
public interface DeviceSearchCallback {
    void onDeviceFound(SearchDeviceBean deviceBean, AuthKeyStore.AuthKeyUuidBean authKeyUuidBean);

    void onDeviceFoundWithInfo(SearchDeviceBean deviceBean, AuthKeyStore.AuthKeyUuidBean authKeyUuidBean, String ssid);

    void onSearchFailed(SearchDeviceBean deviceBean, AuthKeyStore.AuthKeyUuidBean authKeyUuidBean);
}
