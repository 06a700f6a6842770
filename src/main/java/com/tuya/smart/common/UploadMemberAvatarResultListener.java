/*
 * Second half of a member avatar upload: once the cloud answers the signing request with a URL and
 * headers, the local file is sent there by an OkHttp PUT. The result of that PUT, not of the
 * signing, decides which callback method the caller gets.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.StorageSignResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The cloud signed the picture's upload: the file is put to the signed URL, then the caller is told. */
public class UploadMemberAvatarResultListener implements Business.ResultListener<StorageSignResponseBean> {
    public final HomeBaseModel model;
    public final IBooleanCallback callback;
    public final File file;

    public UploadMemberAvatarResultListener(HomeBaseModel model, IBooleanCallback callback, File file) {
        this.model = model;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, StorageSignResponseBean bizResult, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, StorageSignResponseBean sign, String apiName) {
        Request.Builder request = new Request.Builder().url(sign.getUrl())
                .put(RequestBody.create(MediaType.parse("image/*"), file));
        Map<String, String> headers = sign.getHeaders();
        if (headers != null) {
            // Signed headers are copied one by one; header() replaces an earlier value of the same
            // name rather than adding a second.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        // enqueue runs the PUT on OkHttp's own threads, so both callback methods below are reached
        // off the calling thread.
        TuyaSmartNetWork.getOkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError("UPLOAD_FAILED", e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing first frees the connection; the status code and message stay readable
                // afterwards, since close releases only the body.
                response.close();
                if (callback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    callback.onSuccess();
                } else {
                    callback.onError(String.valueOf(response.code()), response.message());
                }
            }
        });
    }
}
