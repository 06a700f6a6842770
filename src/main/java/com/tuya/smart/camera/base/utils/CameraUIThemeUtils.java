package com.tuya.smart.camera.base.utils;

import com.tuya.smart.ipc.camera.ui.R;

/** The camera panels' theme: the app has one, the light one. */
public final class CameraUIThemeUtils {
    private CameraUIThemeUtils() {
    }

    public static int getCurrentThemeResId() {
        return R.style.oldCameraTheme;
    }

    /** The theme's number handed to other camera screens: 1, the light one. */
    public static int getCurrentThemeId() {
        return 1;
    }
}
