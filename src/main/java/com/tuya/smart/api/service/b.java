package com.tuya.smart.api.service;

import unnamed.ServiceManager;

/** The app's service lookup under the short names some modules call it by: {@code b()} the lookup, {@code a(name)} a service. */
public class b {
    private static final b INSTANCE = new b();

    public static b b() {
        return INSTANCE;
    }

    public <T> T a(String name) {
        return ServiceManager.getInstance().getService(name);
    }
}
