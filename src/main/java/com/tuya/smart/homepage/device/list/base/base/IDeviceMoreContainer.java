package com.tuya.smart.homepage.device.list.base.base;

/** Holds the "more" entries of the device home's list. */
public interface IDeviceMoreContainer {
}
