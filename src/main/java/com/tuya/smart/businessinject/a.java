package com.tuya.smart.businessinject;

/** BusinessInjectManager under the short name the device lookups call: c() is its instance. */
public final class a {
    private a() {
    }

    public static BusinessInjectManager c() {
        return BusinessInjectManager.getInstance();
    }
}
