package com.tuya.smart.camera.base.model;

/**
 * Checks whether a camera has newer firmware.
 */
public interface IPCOTAManager {
    void checkFirmwareVersionUpdate();
}
