package com.tuya.smart.homepage.api;

import com.tuya.smart.android.common.utils.L;

/** The home page's log. */
public final class a {
    private a() {
    }

    public static void a(String tag, String message) {
        L.i(tag, message);
    }
}
