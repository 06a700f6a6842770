package com.tuya.smart.common;

/**
 * The business requests of the OTA run, which tell their answers through a {@link ResultCallback}.
 */
public class BusinessCallbacks {

    /** The answer of one request: its result value is dropped. */
    public interface ResultCallback {
        void onSuccess();

        void onFailure(String code, String message);
    }
}
