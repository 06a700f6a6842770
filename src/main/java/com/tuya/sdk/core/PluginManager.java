package com.tuya.sdk.core;

import com.tuya.community.internal.sdk.android.core.PluginManager2;

/** The plugin registry under the name the SDK's code uses: lookups go to PluginManager2's map. */
public class PluginManager extends PluginManager2 {

    /** The plugin registered for the service interface, or null when none is. */
    public static <T> T service(Class<T> serviceClass) {
        return getPlugin(serviceClass);
    }

    /** Registers a plugin of the SDK's own, one that no community plugin configures, under the interface it is looked up by. */
    public static <T> void registerService(Class<T> serviceClass, T plugin) {
        getPluginInstances().put(serviceClass, plugin);
    }
}
