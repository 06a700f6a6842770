/*
 * Sets the colour of an activity's status bar through its Window.
 */
package com.tuya.smart.camera.base.utils;

import android.app.Activity;

/** Colours the status bar. */
public final class StatusBarCompat {
    private StatusBarCompat() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
