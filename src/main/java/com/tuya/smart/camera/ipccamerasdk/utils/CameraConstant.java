package com.tuya.smart.camera.ipccamerasdk.utils;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

/**
 * The camera SDK's reading of a device's skills: which P2P SDK serves the camera ("p2pType"; 2 when it says none).
 */
public class CameraConstant {
    public static int getsdkProvider(Map<String, Object> skills) {
        Object type = skills == null ? null : skills.get("p2pType");
        return type instanceof Number ? ((Number) type).intValue() : 2;
    }

    /** The P2P SDK of the device {@code bean} (2 when it is unknown). */
    public static int getSdkProvider(DeviceBean bean) {
        return getsdkProvider(bean == null ? null : bean.getSkills());
    }
}
