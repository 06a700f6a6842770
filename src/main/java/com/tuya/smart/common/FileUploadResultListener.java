/*
 * Second step of a signed upload: receives the storage-sign response for one file. On success it
 * PUTs the file to the signed URL through the shared OkHttp client, and UploadResponseCallback
 * delivers the upload result. On failure it reports the signing error to both the uploader model
 * and the caller. The file, fallback content type and both listeners are fixed at construction, so
 * one instance serves a single upload.
 */
package com.tuya.smart.common;

import com.tuya.sdk.user.bean.StorageSign;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FileUploadResultListener implements Business.ResultListener {

    public final IBooleanCallback callback;
    public final String contentType;
    public final File file;
    public final BusinessModel uploader;

    public FileUploadResultListener(
            BusinessModel uploader, IBooleanCallback callback, File file,
            String contentType) {
        this.uploader = uploader;
        this.callback = callback;
        this.file = file;
        this.contentType = contentType;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object apiResponse, String apiName) {
        StorageSign signResponse = (StorageSign)apiResponse;
        // The uploader model is told first and the caller's callback second; both get the same
        // business error code and message.
        uploader.resultError(10000, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object apiResponse, String apiName) {
        StorageSign signResponse = (StorageSign) apiResponse;
        // uploads the file to the signed URL with the signed headers
        String headerType = signResponse.getHeaders() != null
                ? signResponse.getHeaders().get("Content-Type") : null;
        // A Content-Type from the signed headers wins and the constructor's content type is the
        // fallback. With neither, the body is created with a null media type.
        if (headerType == null) {
            headerType = contentType;
        }
        MediaType mediaType = headerType != null ? MediaType.parse(headerType) : null;
        Request.Builder builder = new Request.Builder().url(signResponse.getUrl())
                .put(RequestBody.create(mediaType, file));
        // Every signed header, including Content-Type, is also added to the request itself, not
        // only used to choose the body type.
        if (signResponse.getHeaders() != null) {
            for (Map.Entry<String, String> entry : signResponse.getHeaders().entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = builder.build();
        // The call is enqueued asynchronously, so this method returns before the upload finishes;
        // UploadResponseCallback gets the same uploader, callback and content type.
        TuyaSmartNetWork.getOkHttpClient().newCall(request)
                .enqueue(new UploadResponseCallback(uploader, callback, contentType));
    }
}
