package com.tuya.smart.api;

import android.app.Application;

/** The framework's context under its short name: {@link #b()} is the application. */
public final class a {
    private a() {
    }

    public static Application b() {
        return MicroContext.getApplication();
    }

    /** The service manager under its short name: {@code d().a(name)} looks a service up. */
    public static unnamed.ServiceManager d() {
        return unnamed.ServiceManager.getInstance();
    }

    /** Looks a service up by its name: {@code d().a(name)}. */
    public static <T> T a(String name) {
        return d().a(name);
    }
}
