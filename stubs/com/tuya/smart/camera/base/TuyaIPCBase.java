/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the camera base
 * library's set-up, which keeps the log it is given.
 */
package com.tuya.smart.camera.base;

import com.tuya.smart.camera.base.api.ILog;

public final class TuyaIPCBase {
    private static final TuyaIPCBase BUILDER = new TuyaIPCBase();
    private ILog log;

    private TuyaIPCBase() {
    }

    public static TuyaIPCBase getBuilderInstance() {
        return BUILDER;
    }

    public TuyaIPCBase setLog(ILog log) {
        this.log = log;
        return this;
    }
}
