package com.tuya.community.base.utils;

/** The statistics events ({@link StatHelper}) under the name the intercom screens report them by. */
public final class d {
    private d() {
    }

    public static void a(String holdId) {
        StatHelper.report(holdId);
    }
}
