/*
 * Stands in for React Native's argument factory (the RN host is not rebuilt; its own maps live in RN's native
 * library): a map kept on the Java side.
 */
package com.facebook.react.bridge;

import java.util.HashMap;

public class Arguments {

    public static WritableMap createMap() {
        return new JavaMap();
    }

    private static class JavaMap implements WritableMap {
        private final HashMap<String, Object> values = new HashMap<>();

        @Override
        public void putBoolean(String key, boolean value) {
            values.put(key, value);
        }

        @Override
        public void putDouble(String key, double value) {
            values.put(key, value);
        }

        @Override
        public void putInt(String key, int value) {
            values.put(key, value);
        }

        @Override
        public void putString(String key, String value) {
            values.put(key, value);
        }

        @Override
        public HashMap<String, Object> toHashMap() {
            return new HashMap<>(values);
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }
}
