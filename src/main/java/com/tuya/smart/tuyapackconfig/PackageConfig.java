package com.tuya.smart.tuyapackconfig;

import android.content.Context;

import unnamed.AppContextProvider;

/**
 * The app package's configured values: a string resource of the key's name, else the default.
 */
public class PackageConfig {

    public static String getValue(String key, String defaultValue) {
        Context context = AppContextProvider.getAppContext();
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? defaultValue : context.getString(id);
    }

    /** A boolean value: a bool resource of the key's name, else the default. */
    public static boolean getBoolean(String key, boolean defaultValue) {
        Context context = AppContextProvider.getAppContext();
        int id = context.getResources().getIdentifier(key, "bool", context.getPackageName());
        return id == 0 ? defaultValue : context.getResources().getBoolean(id);
    }
}
