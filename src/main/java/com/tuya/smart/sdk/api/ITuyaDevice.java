package com.tuya.smart.sdk.api;

/**
 * One device of the user's homes, as the SDK controls it.
 */
public interface ITuyaDevice {

    /** Sends data points (a JSON object of dp id to value) to the device. */
    void publishDps(String dps, IResultCallback callback);

    /** Resets the device and takes it out of its home. */
    void resetFactory(IResultCallback callback);
}
