package com.tuya.security.arm.plugin;

/** The arming plugin's dimensions, under the names its code reads them by. */
public final class DimenRes {
    public static final int dp_16 = R.dimen.dp_16;
    public static final int dp_40 = R.dimen.dp_40;

    private DimenRes() {
    }
}
