package com.tuya.smart.common;

/**
 * The requester of a device list that its result adapter is made for.
 */
public class DeviceListRequester {
}
