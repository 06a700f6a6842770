package com.tuya.smart.camera.devicecontrol;

/**
 * The camera's device controller over MQTT, under the name the middleware gives it.
 */
public interface ITuyaMqttCameraDeviceController extends ITuyaMqttCameraDeviceManager {
}
