/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the camera base
 * library's set-up. It takes the log the app hands it; with no native part behind it, there is nothing
 * to hand it to.
 */
package com.tuya.smart.camera.base;

import com.tuya.smart.camera.base.api.ILog;

public final class TuyaIPCBase {
    private static final TuyaIPCBase BUILDER = new TuyaIPCBase();

    private TuyaIPCBase() {
    }

    public static TuyaIPCBase getBuilderInstance() {
        return BUILDER;
    }

    public TuyaIPCBase setLog(ILog log) {
        return this;
    }
}
