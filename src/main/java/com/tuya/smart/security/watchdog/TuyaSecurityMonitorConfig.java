/*
 * Carries the two optional security callbacks that TuyaSecurityMonitor reads when starting its
 * watchers. Values are filled in only through the nested Builder, and the config has no setters.
 */
package com.tuya.smart.security.watchdog;

import com.tuya.smart.security.watchdog.api.AppToBackgroundCallback;
import com.tuya.smart.security.watchdog.api.ICheckSignatureCallback;

/**
 * 创建安全配置的model
 */
public class TuyaSecurityMonitorConfig {

    public AppToBackgroundCallback getBackgroundCallback() {
        return mBackgroundCallback;
    }

    public ICheckSignatureCallback getSignatureCheckCallback() {
        return mSignatureCheckCallback;
    }

    /**
     * Assigned only in Builder.build. Either field may be null, and TuyaSecurityMonitor then skips
     * that watcher.
     */
    private AppToBackgroundCallback mBackgroundCallback;
    private ICheckSignatureCallback mSignatureCheckCallback;

    public static class Builder{
        private AppToBackgroundCallback mBackgroundCallback;
        private ICheckSignatureCallback mSignatureCheckCallback;

        /**
         * A second call replaces the earlier callback, and passing null clears it.
         */
        public Builder addBackgroundRunCallback(AppToBackgroundCallback callback) {
            mBackgroundCallback = callback;
            return this;
        }

        public Builder addSignatureCheckCallback(ICheckSignatureCallback callback) {
            mSignatureCheckCallback = callback;
            return this;
        }

        /**
         * Copies the builder's current references into a new config, so later builder calls do not
         * change configs already built.
         */
        public TuyaSecurityMonitorConfig build() {
            TuyaSecurityMonitorConfig config = new TuyaSecurityMonitorConfig();
            config.mBackgroundCallback = mBackgroundCallback;
            config.mSignatureCheckCallback = mSignatureCheckCallback;
            return config;
        }
    }
}
