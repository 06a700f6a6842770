package com.tuya.android.universal.base;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Finds plugin modules by name and keeps one instance of each for every container. A module
 * named {@code TYUniXxxManager} is the class of that name in {@code com.tuya.smart.plugin.tyunixxxmanager}.
 */
public class UniPluginManager {
    private static final String PLUGIN_PACKAGE = "com.tuya.smart.plugin.";
    private static final UniPluginManager INSTANCE = new UniPluginManager();

    private final Map<UniContext, Map<String, ContainerPlugin>> plugins = new HashMap<>();

    public static UniPluginManager getInstance() {
        return INSTANCE;
    }

    /** Hands a plugin's event and its data (as JSON) to the container's pages. */
    public static void sendEvent(UniContext api, String event, Object data) {
        api.sendEvent(event, JSON.toJSONString(data));
    }

    /** The module's class, or null if no plugin has that name. */
    public Class findModuleClass(String module) {
        if (module == null || !module.matches("[A-Za-z0-9]+")) {
            return null;
        }
        try {
            Class clazz = Class.forName(PLUGIN_PACKAGE + module.toLowerCase(Locale.ROOT) + "." + module);
            return ContainerPlugin.class.isAssignableFrom(clazz) ? clazz : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The container's instance of the module, made on first use; null if it can't be made. */
    public synchronized Object createModule(UniContext api, String module, Class moduleClazz) {
        Map<String, ContainerPlugin> containerPlugins = plugins.get(api);
        if (containerPlugins == null) {
            containerPlugins = new HashMap<>();
            plugins.put(api, containerPlugins);
        }
        ContainerPlugin plugin = containerPlugins.get(module);
        if (plugin == null) {
            try {
                plugin = (ContainerPlugin) moduleClazz.getConstructor(UniContext.class).newInstance(api);
            } catch (ReflectiveOperationException | ClassCastException e) {
                return null;
            }
            containerPlugins.put(module, plugin);
        }
        return plugin;
    }

    /** The modules the container has used, by name; null if it has used none. */
    public synchronized Map<String, ContainerPlugin> getPlugins(UniContext api) {
        Map<String, ContainerPlugin> containerPlugins = plugins.get(api);
        return containerPlugins != null ? new HashMap<>(containerPlugins) : null;
    }

    /** Forgets the container's modules. */
    public synchronized void releaseContext(UniContext api) {
        plugins.remove(api);
    }
}
