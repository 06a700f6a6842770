package com.tuya.community.android.main;

public final class R {
    public static final class string {
        public static final int app_name = com.tuya.community.sdk.android.R.string.app_name;
    }

    public static final class bool {
        public static final int is_need_blemesh_support = com.tuya.community.sdk.android.R.bool.is_need_blemesh_support;
    }
}
