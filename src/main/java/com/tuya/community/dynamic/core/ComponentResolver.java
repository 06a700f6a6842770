package com.tuya.community.dynamic.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The card classes of the dynamic pages by their layout names ("native-basic-text", ...): the parser makes a card of each. */
public final class ComponentResolver {
    private static final Map<String, Class<? extends DynamicComponent>> COMPONENTS = new LinkedHashMap<>();

    private ComponentResolver() {
    }

    public static synchronized void register(String layout, Class<? extends DynamicComponent> component) {
        COMPONENTS.put(layout, component);
    }

    public static synchronized void unregister(String layout) {
        COMPONENTS.remove(layout);
    }

    /** A copy of what is registered, so a caller may unregister while it walks it. */
    public static synchronized Map<String, Class<? extends DynamicComponent>> registeredComponents() {
        return new LinkedHashMap<>(COMPONENTS);
    }

    /** A new card for the layout name, or null for a name nothing registered. */
    public static DynamicComponent resolve(String layout) {
        Class<? extends DynamicComponent> component;
        synchronized (ComponentResolver.class) {
            component = COMPONENTS.get(layout);
        }
        if (component == null) {
            return null;
        }
        try {
            return component.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
