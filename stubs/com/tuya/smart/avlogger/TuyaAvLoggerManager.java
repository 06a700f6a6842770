/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the set-up of the
 * audio/video logger library: it keeps the log and library loader hooks it is given; there is no native part to start.
 */
package com.tuya.smart.avlogger;

import com.tuya.smart.avlogger.toolkit.api.ILibLoader;
import com.tuya.smart.avlogger.toolkit.api.ILog;

public final class TuyaAvLoggerManager {
    private static ILog log;
    private static ILibLoader libLoader;

    private TuyaAvLoggerManager() {
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static final class Builder {
        private ILog log;
        private ILibLoader libLoader;

        public Builder setILog(ILog log) {
            this.log = log;
            return this;
        }

        public Builder setILibLoader(ILibLoader libLoader) {
            this.libLoader = libLoader;
            return this;
        }

        public void build() {
            TuyaAvLoggerManager.log = log;
            TuyaAvLoggerManager.libLoader = libLoader;
        }
    }
}
