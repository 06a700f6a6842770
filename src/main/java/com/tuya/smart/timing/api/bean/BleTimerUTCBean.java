package com.tuya.smart.timing.api.bean;

/** The cloud's answer to a Bluetooth device's local timer list request; no field of it is read. */
public class BleTimerUTCBean {
}
