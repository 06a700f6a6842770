/*
 * Result callback that ignores both outcomes; the constructor argument is accepted but not kept.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

public class EmptyResultCallback implements IResultCallback {

    public EmptyResultCallback(ApiClientHolder common) {
    }

    @Override
    public void onError(String code, String error) {
    }

    @Override
    public void onSuccess() {
    }
}
