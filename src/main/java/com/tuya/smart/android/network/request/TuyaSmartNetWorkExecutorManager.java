package com.tuya.smart.android.network.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads that the SDK's HTTP clients share.
 */
public class TuyaSmartNetWorkExecutorManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getNetWorkExcuter() {
        return EXECUTOR;
    }
}
