/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the set-up of the
 * camera library. It takes the hooks the app hands it; with no native part behind it, there is nothing to
 * hand them to or start.
 */
package com.tuya.smart.camera;

import com.tuya.smart.camera.toolkit.api.ILibLoader;
import com.tuya.smart.camera.toolkit.api.ILog;
import com.tuya.smart.camera.toolkit.api.IStatEvent;

public final class CameraSDKManager {
    private CameraSDKManager() {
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

        public Builder setIStatEvent(IStatEvent statEvent) {
            return this;
        }

        public void buildWithoutInit() {
        }
    }
}
