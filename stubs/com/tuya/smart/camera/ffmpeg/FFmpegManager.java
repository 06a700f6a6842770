/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the set-up of the
 * FFmpeg library: it keeps the log and library loader hooks it is given; there is no native part to start.
 */
package com.tuya.smart.camera.ffmpeg;

import com.tuya.smart.camera.ffmpeg.toolkit.api.ILibLoader;
import com.tuya.smart.camera.ffmpeg.toolkit.api.ILog;

public final class FFmpegManager {
    private static ILog log;
    private static ILibLoader libLoader;

    private FFmpegManager() {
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
            FFmpegManager.log = log;
            FFmpegManager.libLoader = libLoader;
        }
    }
}
