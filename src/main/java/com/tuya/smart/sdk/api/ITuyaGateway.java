package com.tuya.smart.sdk.api;

/**
 * The SDK's service for one gateway and its sub-devices.
 */
public interface ITuyaGateway {
}
