/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the set-up of the
 * audio engine library. It takes the hooks the app hands it; with no native part behind it, there is nothing to
 * hand them to or start.
 */
package com.tuya.smart.audioengine;

import com.tuya.smart.audioengine.toolkit.api.ILibLoader;
import com.tuya.smart.audioengine.toolkit.api.ILog;

public final class AudioEngineManager {
    private AudioEngineManager() {
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setILog(ILog log) {
            return this;
        }

        public Builder setILibLoader(ILibLoader libLoader) {
            return this;
        }

        public void buildWithoutInit() {
        }
    }
}
