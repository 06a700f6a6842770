package com.tuya.smart.sdk.api;

/**
 * The SDK's general request service.
 */
public interface ITuyaSmartRequest {
}
