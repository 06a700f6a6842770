package com.tuya.smart.home.sdk.api;

/** Pairs new devices to a home. */
public interface ITuyaDeviceActivator {
}
