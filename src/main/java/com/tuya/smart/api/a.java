package com.tuya.smart.api;

import android.app.Application;

/** The framework's context under its short name: {@link #b()} is the application. */
public final class a {
    private a() {
    }

    public static Application b() {
        return MicroContext.getApplication();
    }
}
