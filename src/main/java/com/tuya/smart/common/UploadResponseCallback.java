package com.tuya.smart.common;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer of the storage to a signed upload: a room's background goes on to be set; a device's icon (no room
 * model) goes on to its icon listener; a user's file (the user model's signed upload) tells the model and its callback;
 * a refused or failed upload is an error.
 */
public class UploadResponseCallback implements Callback {
    public final BlueMeshModel uploadModel;
    public final RoomBackgroundCallback next;

    public UploadResponseCallback(BlueMeshModel uploadModel, RoomBackgroundCallback next) {
        this.uploadModel = uploadModel;
        this.next = next;
    }

    public BusinessModel uploader;
    public IBooleanCallback booleanCallback;
    public String contentType;

    public UploadResponseCallback(BusinessModel uploader, IBooleanCallback booleanCallback, String contentType) {
        this((BlueMeshModel) null, null);
        this.uploader = uploader;
        this.booleanCallback = booleanCallback;
        this.contentType = contentType;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (booleanCallback != null) {
            uploader.resultError(10000, "-1", e.getMessage());
            booleanCallback.onError("-1", e.getMessage());
            return;
        }
        next.onError("-1", e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
        if (booleanCallback != null) {
            if (response.isSuccessful()) {
                uploader.resultSuccess(20001, contentType);
                booleanCallback.onSuccess();
            } else {
                uploader.resultError(10000, String.valueOf(response.code()), response.message());
                booleanCallback.onError(String.valueOf(response.code()), response.message());
            }
            return;
        }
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
