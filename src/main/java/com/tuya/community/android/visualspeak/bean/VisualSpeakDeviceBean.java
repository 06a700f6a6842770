package com.tuya.community.android.visualspeak.bean;

/**
 * An intercom device of a community.
 */
public class VisualSpeakDeviceBean {
}
