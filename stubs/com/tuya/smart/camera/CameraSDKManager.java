/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the set-up of the
 * camera library: it keeps the log, library loader and statistics hooks it is given; there is no native part to start.
 */
package com.tuya.smart.camera;

import com.tuya.smart.camera.toolkit.api.ILibLoader;
import com.tuya.smart.camera.toolkit.api.ILog;
import com.tuya.smart.camera.toolkit.api.IStatEvent;

public final class CameraSDKManager {
    private static ILog log;
    private static ILibLoader libLoader;
    private static IStatEvent statEvent;

    private CameraSDKManager() {
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static final class Builder {
        private ILog log;
        private ILibLoader libLoader;
        private IStatEvent statEvent;

        public Builder setILog(ILog log) {
            this.log = log;
            return this;
        }

        public Builder setILibLoader(ILibLoader libLoader) {
            this.libLoader = libLoader;
            return this;
        }

        public Builder setIStatEvent(IStatEvent statEvent) {
            this.statEvent = statEvent;
            return this;
        }

        public void buildWithoutInit() {
            CameraSDKManager.log = log;
            CameraSDKManager.libLoader = libLoader;
            CameraSDKManager.statEvent = statEvent;
        }
    }
}
