package com.tuya.smart.activator.wifi.reset;

/** The reset page's layout, under the name its binding reads it by. */
public final class e {
    public static final int activator_activity_reset = R.layout.activator_activity_reset;

    private e() {
    }
}
