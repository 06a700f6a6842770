package com.tuya.smart.sdk.api;

/**
 * The SDK's firmware upgrade service for one device.
 */
public interface ITuyaOta {
}
