package com.tuya.smart.camera.utils;

import java.io.File;

/**
 * Files of the camera panel.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The size of the file at {@code path} in kilobytes (0 when there is none). */
    public static float getFileSizeKB(String path) {
        return new File(path).length() / 1024F;
    }
}
