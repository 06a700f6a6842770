package com.tuya.smart.sdk.api;

/**
 * The SDK's general request API, for what the developer asks of the cloud directly.
 */
public interface ITuyaSmartRequest {
}
