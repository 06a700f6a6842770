package com.tuya.smart.android.network;

import okhttp3.OkHttpClient;

/**
 * The SDK's HTTP client for what is not an API call, such as file uploads.
 */
public final class TuyaSmartNetWork {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private TuyaSmartNetWork() {
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }
}
