package com.tuyasmart.stencil.utils;

/** The framework's name for the app-wide settings ({@link com.tuya.smart.android.base.utils.PreferencesUtil}). */
public class PreferencesGlobalUtil extends com.tuya.smart.android.base.utils.PreferencesUtil {

    public static String getString(String key) {
        return com.tuya.smart.android.base.utils.PreferencesUtil.getString(key);
    }

    public static void setString(String key, String value) {
        set(key, value);
    }
}
