package com.tuya.smart.ipc.panel.api;

import java.util.Map;

/**
 * What differs between the apps that host the camera panels: how native libraries load, where the camera's work
 * runs, how a panel type maps to the camera's, and where the camera's logs go.
 */
public interface IIpcDiffPlugin {

    void loadLibrary(String libraryName);

    void execute(Runnable command);

    int transformType(int type);

    void sendCameraLog(Map<String, Object> map);

    void sendCameraLog(String uuid, Map<String, Object> map);

    void uploadCameraLog(int times, String uuid);

    void sendLog(String s);

    void sendNativeLog(String s);

    void sendIPCSDKVisionLog(String s);

    void sendFullLinkLog(String devId, String linkTag, Object devInfo, String levelFlag, String s, long l);

    void sendFullLinkStartLog(String devId, Object devInfo);

    void frescoEvictFromCache(String uri);

    void sendAPMLog(String name, String data);

    void sendAPMLog(String name, Map data);

    String getClientTraceId(String cameraId);
}
