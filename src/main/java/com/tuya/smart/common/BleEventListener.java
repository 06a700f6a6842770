package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

/**
 * Hears what a device told during its SIG mesh configuration.
 */
public interface BleEventListener {
    void onConfigureCompositionDataSuccess(SigMeshSearchDeviceBean device);
}
