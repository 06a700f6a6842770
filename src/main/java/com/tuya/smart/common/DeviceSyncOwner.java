package com.tuya.smart.common;

/** The device sync whose dp map a type reference reads. */
public class DeviceSyncOwner {
}
