package com.tuya.smart.camera.devicecontrol.operate.dp.bean;

/**
 * The camera device whose data points the operators of {@code operate.dp} work on.
 */
public class CameraDeviceBean {
}
