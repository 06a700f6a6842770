package com.tuya.smart.api;

import unnamed.AppContextProvider;

/** The application under the name the car record converter reads it by: the same as AppContextProvider. */
public class ApplicationHolder extends AppContextProvider {
    private ApplicationHolder() {
    }
}
