/*
 * Adapts a network result listener to an ITuyaDataCallback: on success it hands the result over as
 * a raw ArrayList, and on failure it forwards the response's error code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;

public class AuthRoomListCallback implements Business.ResultListener {
    public final ITuyaDataCallback callback;

    /**
     * The HomeBaseModel argument is not kept. The callback may be null, and then both outcomes are
     * dropped.
     */
    public AuthRoomListCallback(HomeBaseModel homeBaseModel, ITuyaDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object data, String s) {
        ArrayList roomList = (ArrayList) data;

        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object data, String s) {
        // The cast runs before the null check, so a result that is not an ArrayList throws
        // ClassCastException even when no callback is set.
        ArrayList roomList = (ArrayList) data;
        if (callback != null) {
            callback.onSuccess(roomList);
        }

    }


}
