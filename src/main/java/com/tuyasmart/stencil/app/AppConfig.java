package com.tuyasmart.stencil.app;

/**
 * The app's configuration, one for the process (the community domain manager asks for it).
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
