/*
 * Handles the reply to a storage-signing request. On success it uploads a local file with an HTTP
 * PUT to the signed URL, carrying the signed headers, through the shared OkHttp client. The upload
 * outcome goes to UploadResponseCallback, which reports through a RoomBackgroundCallback built
 * from this listener and the StorageSignV3. A failed signing request goes straight to the caller's
 * callback instead.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.home.bean.StorageSignV3;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class StorageSignListener implements Business.ResultListener {
    public final BlueMeshModel uploadModel;
    public final IResultCallback callback;
    public final File file;

    public StorageSignListener(BlueMeshModel uploadModel, IResultCallback callback, File file) {
        this.uploadModel = uploadModel;
        this.callback = callback;
        this.file = file;
    }

    /**
     * A device's icon (a device handle's updateIcon, with its request helper): the file is put to the signed URL,
     * then the icon listener goes on; there is no room model.
     */
    public StorageSignListener(Business deviceBusiness, IResultCallback callback, File file) {
        // Delegates with a null model. The cast chooses the BlueMeshModel constructor, because a
        // bare null would match both three-argument constructors.
        this((BlueMeshModel) null, callback, file);
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object result, String apiName) {
        StorageSignV3 storageSignV3 = (StorageSignV3) result;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object result, String apiName) {
        StorageSignV3 storageSignV3 = (StorageSignV3) result;
        RoomBackgroundCallback uploadCallback = new RoomBackgroundCallback(this, storageSignV3);
        if (storageSignV3 != null && !TextUtils.isEmpty(storageSignV3.getUrl())) {
            // upload the file to the signed url with the signed headers
            MediaType type = MediaType.parse(String.valueOf(storageSignV3.getHeaders().get("Content-Type")));
            // The PUT body streams the file's contents, with the media type parsed from the signed
            // Content-Type header value.
            Request.Builder builder = new Request.Builder().url(storageSignV3.getUrl()).put(RequestBody.create(type, file));
            // Each signed header is copied onto the request exactly as given.
            for (Map.Entry<String, String> entry : storageSignV3.getHeaders().entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            Request request = builder.build();
            // enqueue runs the call asynchronously. Completion reaches UploadResponseCallback with
            // uploadModel, which is null when this listener was built through the Business
            // constructor.
            TuyaSmartNetWork.getOkHttpClient().newCall(request).enqueue(new UploadResponseCallback(uploadModel, uploadCallback));
        } else {
            // A missing sign or empty URL is reported as -1 through the upload callback, not
            // directly through callback.
            uploadCallback.onError("-1", "error");
        }
    }
}
