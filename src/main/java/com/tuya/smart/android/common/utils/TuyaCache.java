package com.tuya.smart.android.common.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's process-wide values by key (a pairing's start time by its token, ...). */
public class TuyaCache {
    private static final TuyaCache INSTANCE = new TuyaCache();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static TuyaCache getInstance() {
        return INSTANCE;
    }

    /** The value kept under the key, or null. */
    public Object getKey(String key) {
        return key == null ? null : values.get(key);
    }
}
