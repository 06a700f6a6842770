package com.tuya.smart.common;

// Marker interface

public interface MarkerInterface {
    // Marker interface - no methods
}
