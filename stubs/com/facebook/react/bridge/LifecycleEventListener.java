/*
 * Stands in for React Native's host lifecycle listener (the RN host is not rebuilt): the host screen's resume,
 * pause and destroy.
 */
package com.facebook.react.bridge;

public interface LifecycleEventListener {
    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
