/*
 * Gives callers the activator that pairs devices through the SDK.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.api.ITuyaDeviceActivator;

/** The SDK's pairing module. */
public interface ITuyaDeviceActivatorPlugin {
    ITuyaDeviceActivator getActivatorInstance();
}
