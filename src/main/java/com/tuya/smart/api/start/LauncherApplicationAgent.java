package com.tuya.smart.api.start;

import unnamed.AppContextProvider;

/** The app's launcher agent, under the shrunk names its callers use: a() is the agent, b() whether the app has started. */
public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    public static LauncherApplicationAgent a() {
        return INSTANCE;
    }

    /** The app has started once its application is known. */
    public boolean b() {
        return AppContextProvider.getAppContext() != null;
    }
}
