package com.tuya.smart.homepage.api;

/** The home page's log: {@link LogUtil} under the short name the device list's presenter calls. */
public final class a {
    private a() {
    }

    public static void a(String tag, String message) {
        LogUtil.log(tag, message);
    }
}
