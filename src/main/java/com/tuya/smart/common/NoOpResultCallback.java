/*
 * Implements IResultCallback with both methods doing nothing; the constructor ignores its
 * ConnectController argument and stores nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

public class NoOpResultCallback implements IResultCallback {
    @Override
    public void onError( String code,  String error) {
    }

    @Override
    public void onSuccess() {
    }

    public NoOpResultCallback(ConnectController connectController){
    }

}
