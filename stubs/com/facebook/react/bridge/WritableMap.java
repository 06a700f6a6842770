/*
 * Stands in for React Native's map a module fills for JavaScript (the RN host is not rebuilt).
 */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putInt(String key, int value);

    void putString(String key, String value);
}
