package com.tuya.smart.ipc.camera.ui;

/** The camera settings strings the storage row reads. */
public final class Strings {
    public static final int ipc_record_setting = R.string.ipc_record_setting;

    private Strings() {
    }
}
