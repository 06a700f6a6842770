/*
 * IResultCallback whose success and error handlers do nothing, so any result reported to it is
 * dropped.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

public class NoOpResultCallback3 implements IResultCallback {


    /**
     * The ConnectController argument is accepted but not kept.
     */
    public NoOpResultCallback3(ConnectController connectController) {
    }

    @Override
    public void onError(String code, String error) {
    }

    @Override
    public void onSuccess() {
    }
}
