/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the statistics the
 * camera library reports.
 */
package com.tuya.smart.camera.toolkit.api;

import java.util.Map;

public interface IStatEvent {
    void sendCameraLog(String logName, Map<String, Object> params);

    void sendIPCExtraDataLog(Map<String, Object> map);

    void sendIPCSDKVisionLog(String ipcSDKVis);

    void uploadCameraLog(int errCode, String name);
}
