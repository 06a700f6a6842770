package com.tuya.smart.android.camera.sdk.api;

import com.tuya.smart.android.camera.sdk.TuyaIPCDoorBellManager;

/** The camera SDK's doorbell part: its calls. */
public interface ITuyaIPCDoorbell {
    TuyaIPCDoorBellManager getIPCDoorBellManagerInstance();
}
