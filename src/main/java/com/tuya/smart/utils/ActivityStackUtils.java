package com.tuya.smart.utils;

import android.app.Activity;

import unnamed.ActivityStack;

/** The app's open screens: the newest one. */
public final class ActivityStackUtils {
    private ActivityStackUtils() {
    }

    public static Activity getTopActivity() {
        return ActivityStack.getTopActivity();
    }
}
