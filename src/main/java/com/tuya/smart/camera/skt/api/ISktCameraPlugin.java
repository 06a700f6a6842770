package com.tuya.smart.camera.skt.api;

/**
 * The plugin that makes a camera's event driver for a device id.
 */
public interface ISktCameraPlugin {

    ISktCamera createCameraSkt(String devId);
}
