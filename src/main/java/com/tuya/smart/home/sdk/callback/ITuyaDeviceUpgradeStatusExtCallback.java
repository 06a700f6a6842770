package com.tuya.smart.home.sdk.callback;

/**
 * An upgrade listener that also hears the status as the number the cloud sends.
 */
public interface ITuyaDeviceUpgradeStatusExtCallback extends ITuyaDeviceUpgradeStatusCallback {
    void onStatusChange(String devId, int otaStatus);

    void onStatusUpgrade(String devId, int otaStatus);
}
