/*
 * Finishes the foreground activity only when it is a camera screen.
 */
package com.tuya.smart.camera.utils;

import android.app.Activity;

import com.tuya.smart.camera.base.activity.BaseCameraActivity;

import unnamed.ActivityStack;

/** Closing the camera screen in front. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void finishCamera() {
        Activity top = ActivityStack.getTopActivity();
        // instanceof is false for null, so an empty stack does nothing.
        if (top instanceof BaseCameraActivity) {
            top.finish();
        }
    }
}
