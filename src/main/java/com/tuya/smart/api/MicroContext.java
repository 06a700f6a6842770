package com.tuya.smart.api;

import unnamed.AppContextProvider;

/** The application and its services under the name some modules use: the same as AppContextProvider. */
public class MicroContext extends AppContextProvider {
    private MicroContext() {
    }
}
