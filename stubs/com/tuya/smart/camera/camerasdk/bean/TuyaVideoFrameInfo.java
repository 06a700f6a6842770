/*
 * Part of the camera SDK stand-in (video can't be decoded here): what the SDK tells of one decoded frame; the
 * timestamp is the second of the recording it shows.
 */
package com.tuya.smart.camera.camerasdk.bean;

public class TuyaVideoFrameInfo {
    public int nWidth;
    public int nHeight;
    public int codecId;
    public int nFrameRate;
    public int isKeyFrame;
    public long timeStamp;
    public long progress;
    public long duration;
    public boolean firstFrame;

    public int getWidth() {
        return nWidth;
    }

    public int getHeight() {
        return nHeight;
    }

    public int getFrameRate() {
        return nFrameRate;
    }

    public int getIsKeyFrame() {
        return isKeyFrame;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public long getProgress() {
        return progress;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isFirstFrame() {
        return firstFrame;
    }
}
