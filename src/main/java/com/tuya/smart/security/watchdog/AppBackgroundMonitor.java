package com.tuya.smart.security.watchdog;

import android.app.Application;

import com.tuya.smart.security.watchdog.api.AppToBackgroundCallback;

/**
 * The app's background monitor: TuyaSecurityMonitor starts it with the callback of its config. It keeps the
 * application and the callback it is told of; the callback has no member to call yet.
 */
public class AppBackgroundMonitor {
    private static final AppBackgroundMonitor INSTANCE = new AppBackgroundMonitor();

    private Application application;
    private AppToBackgroundCallback callback;

    public static AppBackgroundMonitor getInstance() {
        return INSTANCE;
    }

    public void startMonitor(Application application, AppToBackgroundCallback callback) {
        this.application = application;
        this.callback = callback;
    }
}
