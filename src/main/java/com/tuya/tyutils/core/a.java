package com.tuya.tyutils.core;

import android.app.Application;

import unnamed.AppContextProvider;

/** The utilities' application holder under its short name: {@link #a()} is the application. */
public final class a {
    private a() {
    }

    public static Application a() {
        return AppContextProvider.getApplication();
    }
}
