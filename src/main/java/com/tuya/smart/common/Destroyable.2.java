package com.tuya.smart.common;

/**
 * Implemented by components that release resources when their owner is torn down.
 */
public interface Destroyable {
    void onDestroy();
}
