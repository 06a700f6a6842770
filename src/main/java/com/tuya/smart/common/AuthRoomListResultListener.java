/*
 * Passes the cloud's room-permission list, or its error code and message, from the network layer
 * to the caller's data callback. With a null callback, the answer is dropped either way.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import java.util.ArrayList;
import java.util.List;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

/** The rooms and whether the member may use each: handed to the caller. */
public class AuthRoomListResultListener implements Business.ResultListener<ArrayList<RoomAuthBean>> {
    public final HomeBaseModel model;
    public final ITuyaDataCallback<List<RoomAuthBean>> callback;

    public AuthRoomListResultListener(HomeBaseModel model, ITuyaDataCallback<List<RoomAuthBean>> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ArrayList<RoomAuthBean> bizResult, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ArrayList<RoomAuthBean> bizResult, String apiName) {
        // The ArrayList from the response goes to the callback as the List it expects, unchanged
        // and uncopied, so a null result reaches the caller as null.
        if (callback != null) {
            callback.onSuccess(bizResult);
        }
    }
}
