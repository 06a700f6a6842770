package com.tuya.smart.asynclib.schedulers;

import java.util.concurrent.Executor;

/** The app's background threads under the short names the home page calls. */
public final class e {
    private e() {
    }

    /** For loading data. */
    public static Executor f() {
        return ThreadPoolHolder.getExecutor();
    }

    /** For light work off the main thread. */
    public static Executor i() {
        return ThreadPoolHolder.getExecutor();
    }
}
