package com.tuya.smart.camera.utils;

import java.io.File;

/**
 * Where a camera's pictures and videos are kept on the phone: the app's Camera folder, one folder a camera.
 */
public class IPCCameraUtils {
    public static String recordPath(String devId) {
        return new File(new File(AppUtils.getContext().getFilesDir(), "Camera"), devId).getAbsolutePath() + File.separator;
    }

    public static String recordPathSupportQ(String devId) {
        return recordPath(devId);
    }

    public static String recordSnapshotPath(String devId) {
        return new File(new File(new File(AppUtils.getContext().getFilesDir(), "Camera"), "Thumbnail"), devId).getAbsolutePath()
                + File.separator;
    }
}
