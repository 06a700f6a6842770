package com.tuya.smart.tuyatangramapi;

import unnamed.BaseService;

/**
 * The app's configuration service: the values kept under a path, such as the OEM config ("oem:config").
 */
public abstract class TangramApiService extends BaseService {

    public abstract Path path(String path);

    /** The values under one path; a key that is not kept gives the caller's default. */
    public interface Path {
        boolean valueBoolean(String key, boolean defaultValue);

        String valueString(String key, String defaultValue);
    }
}
