/*
 * Single-method callback that receives one string result named storeKey.
 */
package com.tuya.smart.common;

public interface FeedbackCallback {
    void onResult(String storeKey);
}
