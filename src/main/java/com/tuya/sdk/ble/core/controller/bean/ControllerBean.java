package com.tuya.sdk.ble.core.controller.bean;

/** What a BLE device controller is bound with (the device it drives); the built controllers read none of it yet. */
public class ControllerBean {
}
