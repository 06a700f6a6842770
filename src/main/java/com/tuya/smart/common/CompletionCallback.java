/*
 * Reports completion with no value, or an error with a code and description.
 */
package com.tuya.smart.common;

public interface CompletionCallback {
    void onComplete();

    void onError(String code, String desc);
}
