package com.tuya.smart.photoframe.toolkit;

/** The photo frame SDK's tools: its log, the SDK's. */
public final class ToolKit {
    private static final Log LOG = new Log();

    private ToolKit() {
    }

    public static Log getLog() {
        return LOG;
    }

    public static final class Log {
        public void d(String tag, String message) {
            com.tuya.smart.android.common.utils.L.d(tag, message);
        }
    }
}
