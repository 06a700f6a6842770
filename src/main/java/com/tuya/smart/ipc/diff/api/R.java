package com.tuya.smart.ipc.diff.api;

public final class R {
    public static final class string {
        public static final int app_name = com.tuya.community.sdk.android.R.string.app_name;
    }
}
