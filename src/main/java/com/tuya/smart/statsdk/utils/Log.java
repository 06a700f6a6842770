/*
 * Declares one callback that takes a tag and a message string for logging.
 */
package com.tuya.smart.statsdk.utils;

public interface Log {
    void logEvent(String tag, String message);
}
