package com.tuya.smart.common;

import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The answer to taking a device from a room: on success the device leaves the room (the model's owner) in the
 * relation cache before the caller is told.
 */
public class RemoveDeviceFromRoomListener implements Business.ResultListener {
    public final BlueMeshModel room;
    public final IResultCallback callback;
    public final String devId;

    public RemoveDeviceFromRoomListener(BlueMeshModel room, IResultCallback callback, String devId) {
        this.room = room;
        this.callback = callback;
        this.devId = devId;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object result, String apiName) {
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object result, String apiName) {
        TuyaHomeRelationCacheManager manager = (TuyaHomeRelationCacheManager) TuyaHomeRelationCacheManager.getInstance();
        manager.removeRelation(manager.devRoomRelations, manager.findRoom(room.ownerId), manager.findDevice(devId));
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
