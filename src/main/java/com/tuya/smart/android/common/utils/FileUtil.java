package com.tuya.smart.android.common.utils;

import android.content.Context;

import com.tuya.smart.sdk.TuyaSdk;

import java.io.File;
import java.util.List;

/**
 * The app's folders, and the size and removal of what they hold.
 */
public class FileUtil {

    /** The folder the SDK keeps its downloads in (panels, web pages, texts). */
    public static String getRootDir() {
        return getStorageDir(TuyaSdk.getApplication(), null).getAbsolutePath();
    }

    /** The app's cache folder. */
    public static String getExtraCacheDir() {
        return TuyaSdk.getApplication().getCacheDir().getAbsolutePath();
    }

    /** The app's files folder of {@code type} on shared storage, or its own files folder without one. */
    public static File getStorageDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        return dir != null ? dir : context.getFilesDir();
    }

    /** Whether a file or folder stands at {@code path}. */
    public static boolean isExists(String path) {
        return new File(path).exists();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** The size of all the paths hold, in whole megabytes ("12M") from 1 MB on, else in kilobytes ("3KB"). */
    public static String getCacheSize(List<String> paths) {
        long size = 0;
        for (String path : paths) {
            size += sizeOf(new File(path));
        }
        return size >= 1024 * 1024 ? size / (1024 * 1024) + "M" : size / 1024 + "KB";
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
