/*
 * Declares three steps for a found mesh device: connect with its auth key, connect with an added
 * config key, and activate with progress callbacks.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public interface BleDeviceConnector {


    void connectDevice(SearchDeviceBean bleDeviceInfo, AuthKeyStore.AuthKeyUuidBean authKeyUUIDBean, MarkerInterface2 markerInterface2);

    void connectDeviceWithKey(SearchDeviceBean bleDeviceInfo, AuthKeyStore.AuthKeyUuidBean authKeyUUIDBean, String configKey, CompletionCallback completionCallback);

    void activateDevice(SearchDeviceBean bleDeviceInfo, ProgressCallback resultCallback);
}
