package com.tuya.smart.personal.utils;

/**
 * Holds only the nested listener type; it declares no methods of its own.
 */
public class FileUploadManager {

    /**
     * Marker interface with no callbacks, so any class can implement it without providing methods.
     */
    public interface UploadListener {
    }

}
