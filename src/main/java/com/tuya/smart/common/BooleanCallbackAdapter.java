/*
 * Turns an OkHttp call result into an IBooleanCallback result. A failure becomes onError, and any
 * response becomes onSuccess whatever its HTTP status, since the status is never checked.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.user.api.IBooleanCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BooleanCallbackAdapter implements Callback {
    public final IBooleanCallback callback;

    public BooleanCallbackAdapter(BlueMeshModel model, IBooleanCallback booleanCallback) {
        callback = booleanCallback;
    }

    @Override
    public void onFailure(Call call, IOException ioexception) {
        // The callback is optional; with none set, both outcomes are dropped silently.
        if(callback != null) {
            if(ioexception != null)
                callback.onError(ioexception.getMessage(), ioexception.getMessage());
            else
                callback.onError("-1", "error");
        }
    }

    @Override
    public void onResponse(Call call, Response response)
        throws IOException
    {
        // The body is never read, so the response is closed first to release its connection before
        // success is reported.
        response.close();
        if(callback != null)
            callback.onSuccess();
    }
}
