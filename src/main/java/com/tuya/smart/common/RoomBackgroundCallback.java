/*
 * Continues a room background update once the preceding step reports success. The cloud key from
 * the storage signature is posted as the room's new background, and every outcome ends up at the
 * optional callback on the StorageSignListener. Errors from the first step are forwarded
 * unchanged. If the network request itself fails, the BusinessResponse error code and message are
 * forwarded instead.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.StorageSignV3;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.sdk.api.IResultCallback;

public class RoomBackgroundCallback implements IBooleanCallback {

    public final StorageSignListener listener;

    public final StorageSignV3 storageSign;

    public RoomBackgroundCallback(StorageSignListener listener, StorageSignV3 storageSign) {
        this.listener = listener;
        this.storageSign = storageSign;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        IResultCallback callback = listener.callback;
        if (callback != null) {
            callback.onError(errorCode, errorMessage);
        }
    }

    @Override
    public void onSuccess() {
        String cloudKey = storageSign.getCloudKey();
        BlueMeshModel homeInfo = listener.uploadModel;
        Business business = homeInfo.dataHelper;
        // The model's ownerId is sent as roomId, and the model's Business object carries out the
        // request.
        long roomId = homeInfo.ownerId;
        Business.ResultListener listener1 = new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                String result = (String) o;
                IResultCallback callback = RoomBackgroundCallback.this.listener.callback;
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                String result = (String) o;
                IResultCallback callback = RoomBackgroundCallback.this.listener.callback;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };
        TuyaApiParams apiParams = new ApiParams("tuya.m.room.background.update", "1.0");
        // The call is sent with the session attached, and the reply is expected as a String.
        apiParams.setSessionRequire(true);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("background", cloudKey);
        business.asyncRequest(apiParams, String.class, listener1);
    }
}
