package com.tuya.community.android.visualspeak.bean;

/**
 * An intercom device.
 */
public class VisualSpeakDeviceBean {
}
