package com.tuya.tyutils.logger;

import unnamed.Logger;

/** The app's log ({@link Logger}) under the short names the toast hook calls: {@code a} a debug line, {@code g} an error. */
public class b {
    private b() {
    }

    public static void a(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static void g(String tag, String message) {
        Logger.error(tag, message);
    }
}
