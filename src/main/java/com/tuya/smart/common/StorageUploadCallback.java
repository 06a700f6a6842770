/*
 * Second step of a file upload: after a storage signing request succeeds, it PUTs the file to the
 * signed URL with OkHttp and hands the response to StoragePutCallback. A signing failure goes
 * straight to the upload listener's callback with the error code and message from the response.
 */
package com.tuya.smart.common;

import com.tuya.sdk.device.bean.StorageSign;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class StorageUploadCallback implements Business.ResultListener<StorageSign> {

    public final ApiRequestBusiness client;

    /**
     * This must be a StorageUploadManager$UploadListener, because onFailure casts it to reach
     * val$callback; any other TypedMarker would throw ClassCastException.
     */
    public final TypedMarker resultCallback;

    public final File uploadFile;

    public StorageUploadCallback(ApiRequestBusiness apiRequestBusiness, TypedMarker typedMarker, File file) {
        client = apiRequestBusiness;
        resultCallback = typedMarker;
        uploadFile = file;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, StorageSign storageSign, String s) {
        ((StorageUploadManager$UploadListener) resultCallback).val$callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, StorageSign storageSign, String s) {
        // PUT the file to the signed URL, forwarding the signed headers
        if (storageSign.getHeaders() != null) {
            // Without a headers map or a Content-Type entry, no request is sent and no callback is
            // invoked, so the caller hears nothing back.
            String contentType = storageSign.getHeaders().get("Content-Type");
            if (contentType != null) {
                MediaType mediaType = MediaType.parse(contentType);
                Request.Builder builder = new Request.Builder().url(storageSign.getUrl())
                        .put(RequestBody.create(mediaType, uploadFile));
                // Every signed header, Content-Type included, is also added to the request,
                // besides setting the body's media type.
                for (Map.Entry<String, String> entry : storageSign.getHeaders().entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
                Request request = builder.build();
                // The call runs asynchronously; StoragePutCallback receives the client, the result
                // callback and the sign to handle the PUT response.
                TuyaSmartNetWork.getOkHttpClient().newCall(request).enqueue(new StoragePutCallback(client, resultCallback, storageSign));
            }
        }
    }
}
