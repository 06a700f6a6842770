/*
 * Adapts a network result for a room-list request to an ITuyaGetRoomListCallback: failures forward
 * the response's error code and message, and successes convert the raw list into room beans with
 * HomeBeanConverter.toRoomBeans before handing them over.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback;

import java.util.ArrayList;

/**
 * 请求房间列表回调处理
 */
public class RoomListListener implements Business.ResultListener<ArrayList> {

    /**
     * May be null; both handlers then drop the result without converting or reporting anything.
     */
    public final ITuyaGetRoomListCallback callback;

    public RoomListListener(GroupManager groupManager, ITuyaGetRoomListCallback
            callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, ArrayList arrayList, String s) {
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, ArrayList arrayList, String s) {
        ArrayList roomRespList = arrayList;
        if (callback != null) {
            callback.onSuccess(HomeBeanConverter.toRoomBeans(roomRespList));
        }
    }
}
