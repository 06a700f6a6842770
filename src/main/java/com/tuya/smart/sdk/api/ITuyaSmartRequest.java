package com.tuya.smart.sdk.api;

/**
 * Sends the developer's own requests to the cloud.
 */
public interface ITuyaSmartRequest {
}
