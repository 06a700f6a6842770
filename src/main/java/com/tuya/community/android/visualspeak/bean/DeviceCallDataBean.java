package com.tuya.community.android.visualspeak.bean;

/**
 * A call from an intercom device.
 */
public class DeviceCallDataBean {
}
