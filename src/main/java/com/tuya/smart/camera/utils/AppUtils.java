package com.tuya.smart.camera.utils;

import android.content.Context;

import unnamed.AppContextProvider;

/** The camera part's access to the application context. */
public class AppUtils {
    public static Context getContext() {
        return AppContextProvider.getContext();
    }
}
