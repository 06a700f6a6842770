package com.tuya.smart.camera.base.utils;

import android.content.Context;

import com.tuya.smart.camera.base.business.HBusiness;
import com.tuya.smart.camera.utils.SharedPreferencesUtil;

/**
 * The look of a camera's panel and settings pages.
 */
public class CameraSettingThemeUtils {
    /** Keeps the panel theme and the settings theme the camera's pages are shown in. */
    public static void getCameraThemeUI(Context context, HBusiness business, String devId, int panelTheme, int settingTheme) {
        SharedPreferencesUtil preferences = new SharedPreferencesUtil(context, devId);
        preferences.putIntValue("panel_theme", panelTheme);
        preferences.putIntValue("setting_theme", settingTheme);
    }
}
