/*
 * A single logger that implements the log interfaces of the audio, P2P, FFmpeg, camera, AV logger
 * and SDK modules and forwards each call to L with the same arguments. One shared flag, set
 * through setLogEnabled, silences every level at once.
 */
package com.tuya.smart.camera.biz.impl;

import com.tuya.smart.audioengine.toolkit.api.ILog;
import com.tuya.smart.camera.utils.chaos.L;

public class LogWrapper implements ILog, com.tuya.smart.p2p.toolkit.api.ILog, com.tuya.smart.camera.ffmpeg.toolkit.api.ILog, com.tuya.smart.camera.toolkit.api.ILog, com.tuya.smart.avlogger.toolkit.api.ILog, com.tuya.smart.camera.base.api.ILog, com.tuya.smart.android.camera.sdk.api.ILog {

    /**
     * Starts true, so messages pass through until setLogEnabled(false) is called.
     */
    private boolean enabled = true;

    @Override
    public void setLogEnabled(boolean enabled) {

        this.enabled = enabled;
    }


    @Override
    public void d(String tag, String message) {
        // Each level method checks the flag first and drops the message when logging is off.
        if (!enabled) {
            return;
        }
        L.d(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        if (!enabled) {
            return;
        }
        L.e(tag, message);
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        if (!enabled) {
            return;
        }
        L.e(tag, message, throwable);
    }

    @Override
    public void i(String tag, String message) {
        if (!enabled) {
            return;
        }
        L.i(tag, message);
    }


    @Override
    public void v(String tag, String message) {
        if (!enabled) {
            return;
        }
        L.v(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        if (!enabled) {
            return;
        }
        L.w(tag, message);
    }
}
