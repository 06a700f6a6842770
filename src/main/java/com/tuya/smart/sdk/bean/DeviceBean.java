package com.tuya.smart.sdk.bean;

/**
 * A device of the user's homes.
 */
public class DeviceBean {
}
