/*
 * Result callback whose constructor ignores the given config callback and whose success and error
 * handlers do nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

public class NoOpResultCallback2 implements IResultCallback {
    public NoOpResultCallback2(ConfigCallback callback) {
    }

    @Override
    public void onError(String s, String s1) {

    }

    @Override
    public void onSuccess() {

    }
}
