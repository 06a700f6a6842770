package com.tuya.smart.camera.utils;

import java.io.File;

/** Where a camera's snapshots and recordings go on the phone: the app's files, Camera/<device>. */
public final class IPCCameraUtils {
    private IPCCameraUtils() {
    }

    public static String recordPath(String devId) {
        return new File(new File(AppUtils.getContext().getFilesDir(), "Camera"), devId).getAbsolutePath();
    }

    public static String recordSnapshotPath(String devId) {
        return recordPath(devId);
    }
}
