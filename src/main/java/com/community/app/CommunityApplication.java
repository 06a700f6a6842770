package com.community.app;

import android.app.Application;

/** The app's start: initialises the SDK and the app framework and registers the module apps. */
public class CommunityApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
