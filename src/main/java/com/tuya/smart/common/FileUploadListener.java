/*
 * Handles the reply to a storage-sign request. On failure, the business error code and message go
 * straight to the callback. On success, the file is sent by HTTP PUT to the signed URI through
 * OkHttp, and the result is passed to StorageUploadCallback with the same storage service and
 * callback. The callback hears either the sign error here or the upload outcome later.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.StorageSignResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FileUploadListener implements Business.ResultListener {
    public final ApiClientHolder storageService;
    public final IBooleanCallback callback;
    public final File file;
    public FileUploadListener(ApiClientHolder storageService, IBooleanCallback callback,File file) {
        this.storageService = storageService;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String id) {
        StorageSignResponseBean result = (StorageSignResponseBean) o;
        callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String id) {
        StorageSignResponseBean result = (StorageSignResponseBean) o;
        // upload the file to the signed storage URI with the signed headers
        MediaType type = MediaType.parse((String) result.getHeaders().get("Content-Type"));
        Request request = new Request.Builder().url(result.getUri()).put(RequestBody.create(type, file))
                .addHeader("Content-Type", (String) result.getHeaders().get("Content-Type"))
                .addHeader("Authorization", (String) result.getHeaders().get("Authorization"))
                .addHeader("Date", (String) result.getHeaders().get("Date")).build();
        // enqueue runs the upload asynchronously, so onSuccess returns before the file has been
        // sent.
        TuyaSmartNetWork.getOkHttpClient().newCall(request).enqueue(new StorageUploadCallback(storageService, callback));
    }
}
