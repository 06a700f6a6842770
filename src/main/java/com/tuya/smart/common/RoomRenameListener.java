/*
 * Handles the server reply to a room rename: failure passes the response's error to the callback,
 * success first renames the cached room and then reports success.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;

public class RoomRenameListener implements Business.ResultListener<Boolean> {

    public final BlueMeshModel home;
    public final IResultCallback callback;
    public final String roomName;

    public RoomRenameListener(BlueMeshModel bean, IResultCallback callback, String roomName) {
        this.home = bean;
        this.callback = callback;
        this.roomName = roomName;
    }

    @Override
    public void onFailure(BusinessResponse response, Boolean serverResponseCode, String message) {
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Boolean spaceListBean, String jsonString) {
        // The room is looked up by the ownerId of the held model; if nothing is cached under it,
        // no name changes but success is still reported.
        RoomBean mRoomBuz = RoomCache.getInstance().getRoom(Long.valueOf(home.ownerId));
        if (mRoomBuz != null) {
            mRoomBuz.setName(roomName);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
