package com.tuya.community.android.visualspeak.bean;

/**
 * An intercom device of a house.
 */
public class VisualSpeakDeviceBean {
}
