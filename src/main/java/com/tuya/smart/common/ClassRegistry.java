/*
 * Builds a map from each given class to itself, skipping a null list; the static listenersByKey
 * map is shared by all instances and is a plain HashMap.
 */
package com.tuya.smart.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClassRegistry {
    /**
     * ConcurrentHashMap rejects null keys, so a null entry in the list makes the constructor
     * throw.
     */
    public final Map<Class<?>, Class<?>> classMap = new ConcurrentHashMap<>();
    public static final Map<String, List<SubscriberMethod>> listenersByKey = new HashMap<>();

    public ClassRegistry(List<Class<?>> classList) {
        if (classList != null) {
            for (Class<?> subscriberClass : classList) {
                classMap.put(subscriberClass, subscriberClass);
            }
        }
    }
}
