/*
 * Stands in for React Native's callback (the RN host is not rebuilt): a JavaScript function a module answers once.
 */
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
