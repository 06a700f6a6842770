package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

/** The check of mesh devices' activation: the devices activated so far, by MAC. */
public class MeshActivatorStatusChecker {
    public final Map<String, DeviceBean> deviceMap = new HashMap<>();

    /** One device's check: the device found, and the callback its activation's end goes to. */
    public static class CheckCallback implements ActivatorCallback {
        public final MeshActivatorStatusChecker owner;
        public final SearchDeviceBean deviceInfo;
        public final IResultCallback activationCallback;

        public CheckCallback(MeshActivatorStatusChecker owner, SearchDeviceBean deviceInfo, IResultCallback activationCallback) {
            this.owner = owner;
            this.deviceInfo = deviceInfo;
            this.activationCallback = activationCallback;
        }
    }
}
