/*
 * Bridges an OkHttp call to a boolean callback: any received response counts as success whatever
 * its HTTP status, and an I/O failure passes its message as both error code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.user.api.IBooleanCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OkHttpBooleanCallback implements Callback {
    public final IBooleanCallback callback;

    public OkHttpBooleanCallback(HomeBaseModel outerInstance, IBooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onError(e.getMessage(), e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            callback.onSuccess();
        } finally {
            // Closing in finally releases the response even when onSuccess throws.
            response.close();
        }
    }
}
