package com.tuya.smart.homepage.device.list.base.base;

/** Holds the style of the device home's list. */
public interface IDeviceListStyleContainer {
}
