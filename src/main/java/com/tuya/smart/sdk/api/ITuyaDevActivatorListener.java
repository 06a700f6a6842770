package com.tuya.smart.sdk.api;

/** Told of a device pairing's result, as the lightning activation listens: each device activated, or an error. */
public interface ITuyaDevActivatorListener extends ITuyaSmartActivatorListener {
}
