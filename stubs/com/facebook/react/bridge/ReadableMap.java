/*
 * Stands in for React Native's map read from or handed to JavaScript (the RN host is not rebuilt).
 */
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    HashMap<String, Object> toHashMap();
}
