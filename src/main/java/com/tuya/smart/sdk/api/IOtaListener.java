package com.tuya.smart.sdk.api;

/** Told how a device's firmware upgrade goes: here, that one of its steps failed. */
public interface IOtaListener {
    /** The upgrade of this type failed with the code and message given. */
    void onFailure(int otaType, String code, String error);
}
