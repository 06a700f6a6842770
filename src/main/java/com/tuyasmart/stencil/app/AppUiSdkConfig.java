package com.tuyasmart.stencil.app;

import com.tuya.smart.api.MicroContext;

/** The app's UI settings (res/values/settings.xml). */
public final class AppUiSdkConfig {
    private AppUiSdkConfig() {
    }

    /** Whether the home page becomes the app's first screen again when the current home is removed. */
    public static boolean b() {
        return MicroContext.getApplication().getResources().getBoolean(com.tuya.smart.homepage.R.bool.home_page_root_on_family_removed);
    }
}
