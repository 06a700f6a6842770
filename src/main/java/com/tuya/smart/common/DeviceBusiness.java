package com.tuya.smart.common;

/**
 * A device handle's cloud requests: the common API helper's, with the reset under the name the handle calls.
 */
public class DeviceBusiness extends ApiRequestBusiness {

    /** Resets the device (a factory reset when resetFactory is true), which takes it out of its home. */
    public void resetFactory(String devId, boolean resetFactory, ResultListener<Boolean> listener) {
        resetDevice(devId, resetFactory, listener);
    }
}
