package com.tuya.smart.sdk.api;

/**
 * The SDK's general request entry; its members join as the jobs that use them do.
 */
public interface ITuyaSmartRequest {
}
