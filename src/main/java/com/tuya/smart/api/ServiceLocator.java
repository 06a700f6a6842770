package com.tuya.smart.api;

import unnamed.AppContextProvider;

/** The application's services under the name the statistics reporters use: the same as AppContextProvider. */
public class ServiceLocator extends AppContextProvider {
    private ServiceLocator() {
    }
}
