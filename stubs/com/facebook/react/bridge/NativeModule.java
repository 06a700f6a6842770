/*
 * Stands in for React Native's native module interface (the RN host is not rebuilt): the host finds a module by
 * its name.
 */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
