package com.huawei.agconnect.config;

import android.content.Context;

/**
 * Stands in for the phone maker's app services configuration (its SDK is not on a registry here):
 * the app ships no such configuration, so every key reads as absent.
 */
public class AGConnectServicesConfig {
    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
