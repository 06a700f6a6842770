package com.tuya.community.android.visualspeak.bean;

/**
 * What an intercom call brings.
 */
public class DeviceCallDataBean {
}
