package com.tuya.community.android.visualspeak.bean;

/**
 * An intercom answer of the community SDK; its fields join with the intercom jobs.
 */
public class DeviceCallDataBean {

}
