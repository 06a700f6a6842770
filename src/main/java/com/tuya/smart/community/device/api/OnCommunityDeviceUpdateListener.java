/*
 * Callback that tells a listener community devices were updated.
 */
package com.tuya.smart.community.device.api;

public interface OnCommunityDeviceUpdateListener {

    /**
     * 设备更新
     */
    void onDeviceUpdated();
}
