/*
 * Holds one ResultCache built from the SDK application and exposes it through a holder-class
 * singleton.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.TuyaSdk;

public class StoreProvider {

    public ResultCache store = new ResultCache(TuyaSdk.getApplication());

    /**
     * The JVM initializes the holder class on its first use, so INSTANCE is created lazily and
     * only once.
     */
    public static class SingletonHolder {
        public static final StoreProvider INSTANCE = new StoreProvider();
    }
}
