package com.tuya.smart.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** File helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Writes the bytes to the file at path, making its folders; false when that fails. */
    public static boolean writeBytes(byte[] bytes, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
