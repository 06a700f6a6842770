package com.tuya.smart.common;

/** What a local answer's parser tells of the data points it read ({@link DpListenerWrapper}). */
public interface ParseCallback {
}
