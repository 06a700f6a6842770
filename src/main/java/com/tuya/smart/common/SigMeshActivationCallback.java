package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/** Told when a SIG provisioning step fails for a device. */
public interface SigMeshActivationCallback {
    void onFailure(SearchDeviceBean device, String code, String message);
}
