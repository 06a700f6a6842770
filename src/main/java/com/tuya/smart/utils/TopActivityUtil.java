package com.tuya.smart.utils;

import android.app.Activity;

import unnamed.ActivityStack;

/** The screen on top of the app's stack. */
public final class TopActivityUtil {
    private TopActivityUtil() {
    }

    public static Activity getTopActivity() {
        return ActivityStack.getTopActivity();
    }
}
