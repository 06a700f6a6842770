package com.tuya.smart.android.camera.sdk.api;

import java.util.Map;

/** The statistics the camera core reports. */
public interface ICameraStatEvent {
    void sendCameraLog(String logName, Map<String, Object> params);

    void uploadCameraLog(int errCode, String name);
}
