/*
 * Declares a single teardown callback, onDestroy, for implementing types.
 */
package com.tuya.smart.common;

public interface Destroyable {
    void onDestroy();
}
