package com.tuya.smart.common;

import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The answer to taking a group from a room: on success the group leaves the room (the model's owner) in the
 * relation cache before the caller is told.
 */
public class RemoveGroupFromRoomListener implements Business.ResultListener {
    public final BlueMeshModel room;
    public final IResultCallback callback;
    public final Long groupId;

    public RemoveGroupFromRoomListener(BlueMeshModel room, IResultCallback callback, Long groupId) {
        this.room = room;
        this.callback = callback;
        this.groupId = groupId;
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
        manager.bppdpdq(manager.relations, manager.bppdpdq(room.ownerId), manager.groupKey(groupId));
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
