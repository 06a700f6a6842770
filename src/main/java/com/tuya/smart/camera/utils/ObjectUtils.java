/*
 * Parses an object's string form into a Long, returning 0 when the object is null or unparseable.
 */
package com.tuya.smart.camera.utils;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static Long getLong(Object obj) {
        Long id = 0L;
        try {
            id = Long.valueOf(obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }
}
