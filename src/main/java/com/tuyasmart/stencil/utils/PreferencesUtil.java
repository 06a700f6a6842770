package com.tuyasmart.stencil.utils;

/** The framework's name for the app's settings ({@link com.tuya.smart.android.base.utils.PreferencesUtil}). */
public class PreferencesUtil extends com.tuya.smart.android.base.utils.PreferencesUtil {

    public static void setBoolean(String key, boolean value) {
        set(key, value);
    }
}
