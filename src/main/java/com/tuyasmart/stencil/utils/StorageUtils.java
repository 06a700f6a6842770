package com.tuyasmart.stencil.utils;

/** Where the app keeps its files, under the framework's name: unnamed.StorageUtils' folder. */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static String getRootPath() {
        return unnamed.StorageUtils.getRootPath();
    }
}
