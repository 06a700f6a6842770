package com.tuya.smart.security.watchdog;

import android.app.Application;

import com.tuya.smart.security.watchdog.api.AppToBackgroundCallback;

/**
 * The app's background monitor: TuyaSecurityMonitor starts it with the callback of its config. The callback
 * has no member to call, so starting keeps nothing.
 */
public class AppBackgroundMonitor {
    private static final AppBackgroundMonitor INSTANCE = new AppBackgroundMonitor();

    public static AppBackgroundMonitor getInstance() {
        return INSTANCE;
    }

    public void startMonitor(Application application, AppToBackgroundCallback callback) {
    }
}
