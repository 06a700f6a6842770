package com.tuya.smart.api;

import unnamed.AppContextProvider;

/** The application and its services under the name some modules use: the same as AppContextProvider. */
public class MicroContext extends AppContextProvider {
    private MicroContext() {
    }

    /** A service by the name of the type it is registered as: the same as findService. */
    public static <T> T findServiceByInterface(String name) {
        return findService(name);
    }

    /** A service by the name it is registered under: the same as findService. */
    public static <T> T findServiceByName(String name) {
        return findService(name);
    }
}
