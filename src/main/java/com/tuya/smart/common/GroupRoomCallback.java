/*
 * Handles the server reply to putting a group into a room. On failure, the response's error code
 * and message go to the callback. On success, the home relation cache is updated: the group is
 * first detached from any room it already has, then added under the group's ownerId, and the
 * callback is told.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;

public class GroupRoomCallback implements Business.ResultListener {

    public final Long groupId;
    public final BlueMeshModel group;
    public final IResultCallback callback;

    public GroupRoomCallback(BlueMeshModel group, IResultCallback callback, Long groupId) {
        this.group = group;
        this.callback = callback;
        this.groupId = groupId;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object bizResult, String message) {
        // The result is cast to Boolean, so a non-Boolean result throws ClassCastException before
        // the callback is reached.
        Boolean aBoolean = (Boolean) bizResult;
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object bizResult, String message) {
        Boolean aBoolean = (Boolean) bizResult;
        // Unboxing the Long throws NullPointerException when groupId is null.
        long id = groupId;
        IHomeCacheManager cacheManager = TuyaHomeRelationCacheManager.bdpdqbp();
        RoomBean roomBean = ((TuyaHomeRelationCacheManager) cacheManager).getRoomBeanByGroup(id);
        // Only when the cache already maps the group to a room is bppdpdq called, with the cache's
        // bppdpdq field, bppdpdq of that room id and bdpdqbp of the group id.
        if (roomBean != null) {
            TuyaHomeRelationCacheManager relationManager = (TuyaHomeRelationCacheManager) TuyaHomeRelationCacheManager.bdpdqbp();
            relationManager.bppdpdq(relationManager.bppdpdq, relationManager.bppdpdq(roomBean.getRoomId()), relationManager.bdpdqbp(id));
        }
        ((TuyaHomeRelationCacheManager) TuyaHomeRelationCacheManager.bdpdqbp()).addGroupToRoom(group.ownerId, id);
        // A null callback is allowed; the cache is still updated.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
