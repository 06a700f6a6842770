/*
 * Handles the server reply to saving a room in one home. On success it copies the returned id and
 * display order into the RoomBean and stores it in RoomCache keyed by room id. It then links the
 * room to the GroupManager's home id in the relation cache and passes it to the caller. On failure
 * it passes the response's error code and message on. Either reply is dropped when no
 * ITuyaRoomResultCallback was given.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.RoomResponseBean;
import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;

public class RoomSaveCallback implements Business.ResultListener  {

    public final GroupManager homeHolder;
    public final ITuyaRoomResultCallback callback;
    public final RoomBean room;

    public RoomSaveCallback(GroupManager homeHolder, ITuyaRoomResultCallback callback, RoomBean room) {
        this.homeHolder= homeHolder;
        this.callback= callback;
        this.room= room;
    }

    @Override
    public void onFailure(BusinessResponse response, Object o, String s) {
        RoomResponseBean result = (RoomResponseBean) o;
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object obj, String s) {
        RoomResponseBean result = (RoomResponseBean) obj;
        if (callback != null) {
            // The id must be set before caching, since it is both the cache key and the id linked
            // to the home.
            room.setRoomId(result.getId());
            room.setDisplayOrder(result.getDisplayOrder());
            IHomeCacheManager cacheManager = TuyaHomeRelationCacheManager.getInstance();
            long homeId = homeHolder.groupId;
            TuyaHomeRelationCacheManager relationCacheManager = (TuyaHomeRelationCacheManager) cacheManager;
            // cache the room and link it to its home
            if (room != null) {
                RoomCache.getInstance().rooms.put(room.getRoomId(), room);
                relationCacheManager.addRoomToHome(homeId, room.getRoomId());
            }
            callback.onSuccess(room);
        }
    }
}
