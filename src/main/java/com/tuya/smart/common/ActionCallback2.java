/*
 * Callback contract for an action that either succeeds with no value or fails with an exception.
 */
package com.tuya.smart.common;

public interface ActionCallback2 {
    void onFailure(Exception exc);

    void onSuccess();
}
