package com.tuya.smart.common;

/**
 * The host of a device's OTA requests, which tells its answers through a {@link ResultCallback}.
 */
public class OtaHost {

    /** The answer of one OTA request: its result value is dropped. */
    public interface ResultCallback {
        void onSuccess();

        void onFailure(String code, String message);
    }
}
