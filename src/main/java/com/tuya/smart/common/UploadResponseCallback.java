package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer of the storage to a signed upload: a room's background goes on to be set; a device's icon (no room
 * model) goes on to its icon listener; a refused or failed upload is an error.
 */
public class UploadResponseCallback implements Callback {
    public final BlueMeshModel uploadModel;
    public final RoomBackgroundCallback next;

    public UploadResponseCallback(BlueMeshModel uploadModel, RoomBackgroundCallback next) {
        this.uploadModel = uploadModel;
        this.next = next;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        next.onError("-1", e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
        if (!response.isSuccessful()) {
            next.onError(String.valueOf(response.code()), response.message());
        } else if (uploadModel != null) {
            next.onSuccess();
        } else {
            IResultCallback iconListener = next.listener.callback;
            if (iconListener != null) {
                iconListener.onSuccess();
            }
        }
    }
}
