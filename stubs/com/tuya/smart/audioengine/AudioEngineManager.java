/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the set-up of the
 * audio engine library: it keeps the log and library loader hooks it is given; there is no native part to start.
 */
package com.tuya.smart.audioengine;

import com.tuya.smart.audioengine.toolkit.api.ILibLoader;
import com.tuya.smart.audioengine.toolkit.api.ILog;

public final class AudioEngineManager {
    private static ILog log;
    private static ILibLoader libLoader;

    private AudioEngineManager() {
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

        public void buildWithoutInit() {
            AudioEngineManager.log = log;
            AudioEngineManager.libLoader = libLoader;
        }
    }
}
