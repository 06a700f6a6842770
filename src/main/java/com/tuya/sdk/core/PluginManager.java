package com.tuya.sdk.core;

import com.tuya.community.internal.sdk.android.core.PluginManager2;

/** The plugin registry under the name the SDK's code uses: lookups go to PluginManager2's map. */
public class PluginManager extends PluginManager2 {

    /** The plugin registered for the service interface, or null when none is. */
    public static <T> T service(Class<T> serviceClass) {
        return getPlugin(serviceClass);
    }
}
