package com.tuya.smart.common;

/** The base of a device search's results. */
public abstract class AbstractDeviceTask {
}
