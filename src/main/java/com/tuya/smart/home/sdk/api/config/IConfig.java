package com.tuya.smart.home.sdk.api.config;

/**
 * One pairing run (a builder's createConfig makes it): started, cancelled, and let go of when its screen goes.
 */
public interface IConfig {
    void start();

    void cancel();

    void onDestroy();
}
