package com.tuya.smart.activator.search.result;

/** The module's pairing step strings, under the short name the device settings page reads them by. */
public final class h {
    public static final int config_progress_step1 = R.string.config_progress_step1;
    public static final int config_progress_step2 = R.string.config_progress_step2;
    public static final int config_progress_step3 = R.string.config_progress_step3;

    private h() {
    }
}
