package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/**
 * The provisioning run a step reports a failed device to.
 */
public interface ShareMarker {
    void onDeviceFailed(SearchDeviceBean device, String code, String message);
}
