package com.tuya.smart.homepage.simple;

import androidx.lifecycle.LifecycleOwner;

import com.tuya.smart.android.common.utils.L;

/** How many devices a home may hold; the app's setting "home_device_limit" when the owner's page starts. */
public class DeviceLimitChecker {
    private static final int DEFAULT_LIMIT = 100;

    private final LifecycleOwner owner;
    private int limit = DEFAULT_LIMIT;

    public DeviceLimitChecker(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Reads the limit. */
    public void load() {
        limit = com.tuya.smart.android.base.utils.PreferencesUtil.getInt("home_device_limit", DEFAULT_LIMIT);
        L.i("DeviceLimit", "limit " + limit + " for " + owner);
    }

    public int getLimit() {
        return limit;
    }
}
