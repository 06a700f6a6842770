package com.tuya.sdk.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's plugins by the service interface they give; a plugin that is not in the build is
 * looked up as null.
 */
public class PluginManager {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> T service(Class<T> serviceClass) {
        return serviceClass.cast(services.get(serviceClass));
    }
}
