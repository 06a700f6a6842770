/*
 * Turns path strings into File objects. isFileExist returns false for a null or empty path and for
 * a path that is a directory, while getFile builds the File with no check.
 */
package com.tuya.smart.base.utils;

import android.text.TextUtils;

import java.io.File;

/** Files by path. */
public class TYFileUtils {

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static File getFile(String path) {
        return new File(path);
    }
}
