package com.tuya.smart.common;

// Marker interface.
public interface CommandMarker {
}
