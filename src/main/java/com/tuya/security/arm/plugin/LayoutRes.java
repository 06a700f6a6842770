package com.tuya.security.arm.plugin;

/** The arming plugin's layouts, under the names its code reads them by. */
public final class LayoutRes {
    public static final int armed_dialog_container = R.layout.armed_dialog_container;

    private LayoutRes() {
    }
}
