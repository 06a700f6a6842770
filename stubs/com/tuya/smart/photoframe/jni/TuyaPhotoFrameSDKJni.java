/*
 * Stands in for the photo frame SDK's native library (a frame's cloud over MQTT can't be had here): a frame gets a
 * handle, but no cloud answers, so connect fails (-1), and so do the file transfers of a frame that never connected.
 */
package com.tuya.smart.photoframe.jni;

import com.tuya.smart.photoframe.callback.TuyaPhotoFrameListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class TuyaPhotoFrameSDKJni {
    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, String> FRAMES = new ConcurrentHashMap<>();

    private TuyaPhotoFrameSDKJni() {
    }

    public static long createPhotoFrame(String id, TuyaPhotoFrameListener listener) {
        if (id == null) {
            return 0;
        }
        long handle = HANDLES.incrementAndGet();
        FRAMES.put(handle, id);
        return handle;
    }

    public static int destroyPhotoFrame(long handle) {
        return FRAMES.remove(handle) == null ? -1 : 0;
    }

    public static int connect(long handle, String iotAccessId, String iotAccessKey, String mqttRomURL, String iotId,
                              boolean forceRenew, String data) {
        return -1;
    }

    public static int disconnect(long handle) {
        return FRAMES.containsKey(handle) ? 0 : -1;
    }

    public static int startUploadFiles(long handle, String deviceId, String filePath, String fileName, String path) {
        return -1;
    }

    public static int startDownloadFiles(long handle, String path, String filePath, String fileName) {
        return -1;
    }

    /** Nothing is being sent or fetched, so there is nothing to cancel. */
    public static int cancelUpDownloadFile(long handle) {
        return FRAMES.containsKey(handle) ? 0 : -1;
    }
}
