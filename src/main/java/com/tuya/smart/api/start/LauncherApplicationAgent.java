package com.tuya.smart.api.start;

import android.app.Activity;

import unnamed.AppContextProvider;

/**
 * The app's start agent: getInstance() is the agent, isActive() whether the app has started;
 * and its callback type: the app's activities' lifecycle heard across them (the mini-app host's lifecycle listener
 * implements it).
 */
public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    /** The app has started once its application is known. */
    public boolean isActive() {
        return AppContextProvider.getAppContext() != null;
    }

    public interface CrossActivityLifecycleCallback {
        void onCreated(Activity activity);

        void onStarted(Activity activity);

        void onStopped(Activity activity);

        void onDestroyed(Activity activity);
    }
}
