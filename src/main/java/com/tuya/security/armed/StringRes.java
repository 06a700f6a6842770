package com.tuya.security.armed;

/** The armed module's strings, under the names its code reads them by. */
public final class StringRes {
    public static final int hs_cloud_security_gateway = R.string.hs_cloud_security_gateway;

    private StringRes() {
    }
}
