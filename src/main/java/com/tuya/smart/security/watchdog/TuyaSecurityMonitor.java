/*
 * Starts the app security watchers described by a config, through one lazily created shared
 * instance. A background callback is handed to AppBackgroundMonitor and a signature callback to
 * ResignMonitor, and whichever callback is null is skipped.
 */
package com.tuya.smart.security.watchdog;

import android.app.Application;

/**
 * App安全模块
 */
public class TuyaSecurityMonitor {
    /**
     * The JVM initializes this holder class once, on the first getInstance call, so INSTANCE is
     * created then and shared afterwards.
     */
    private static final class InstanceHolder {
        private static final TuyaSecurityMonitor INSTANCE = new TuyaSecurityMonitor();
    }

    public static final TuyaSecurityMonitor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private TuyaSecurityMonitor() {
    }

    /**
     * 开启安全监控
     */
    public void startWatchDoor(Application application, TuyaSecurityMonitorConfig config) {
        if (config.getBackgroundCallback() != null) {
            AppBackgroundMonitor.getInstance().startMonitor(application, config.getBackgroundCallback());
        }
        if (config.getSignatureCheckCallback() != null) {
            ResignMonitor.addResignCheckCallback(config.getSignatureCheckCallback());
        }
    }
}
