/*
 * Reacts to the server's answer to a device-to-room request by updating the local home relation
 * cache and then passing the outcome to an optional result callback. On success it first drops the
 * device's link to the room it was cached in, which it finds through the device plugin. It then
 * links the device again using homeInfo.ownerId, so the cache changes only after the server has
 * confirmed. On failure the cache is left untouched and only the error code and message are passed
 * on.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IResultCallback;

public class AddDeviceToRoomListener implements Business.ResultListener {

    public final BlueMeshModel homeInfo;
    public final IResultCallback callback;
    public final String devId;

    public AddDeviceToRoomListener(BlueMeshModel homeInfo, IResultCallback callback, String devId) {
        this.homeInfo = homeInfo;
        this.callback = callback;
        this.devId = devId;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        Boolean result = (Boolean) o;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {

        Boolean result = (Boolean) o;
        //TODO:为什么要移除原来的数据和添加当前的数据
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (devicePlugin != null) {
            // If the device plugin is missing or has no room for this device, the removal is
            // skipped and only the add below runs.
            RoomBean oldRoomBean = devicePlugin.getDataInstance().getDeviceRoomBean(devId);
            if (oldRoomBean != null) {
                IHomeCacheManager cacheManager = TuyaHomeRelationCacheManager.getInstance();
                TuyaHomeRelationCacheManager relationCacheManager = (TuyaHomeRelationCacheManager) cacheManager;
                relationCacheManager.removeRelation(relationCacheManager.devRoomRelations,
                        relationCacheManager.findRoom(oldRoomBean.getRoomId()), relationCacheManager.findDevice(devId));
            }
        }
        IHomeCacheManager cacheManager = TuyaHomeRelationCacheManager.getInstance();
        ((TuyaHomeRelationCacheManager) cacheManager).addDevToRoom(homeInfo.ownerId, devId);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
