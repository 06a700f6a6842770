/*
 * Callback that receives two strings together when an operation completes.
 */
package com.tuya.smart.common;

/**
 * StringPairCallback - 双字符串回调
 */
public interface StringPairCallback {
    void onCompleted(String first, String second);
}
