package com.tuya.smart.api.start;

import android.app.Activity;

/**
 * The app's start agent. Here only its callback type: the app's activities' lifecycle heard across
 * them (the mini-app host's lifecycle listener implements it).
 */
public class LauncherApplicationAgent {
    public interface CrossActivityLifecycleCallback {
        void onCreated(Activity activity);

        void onStarted(Activity activity);

        void onStopped(Activity activity);

        void onDestroyed(Activity activity);
    }
}
