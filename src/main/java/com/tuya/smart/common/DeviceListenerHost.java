package com.tuya.smart.common;

/**
 * The device protocol listeners' owner that its event and result dispatchers are made for.
 */
public class DeviceListenerHost {
}
