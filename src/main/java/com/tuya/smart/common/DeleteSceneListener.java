/*
 * Handles the cloud's reply to deleting a scene. On failure, the callback gets the response's
 * error code and message. On success, the scene id is removed from the shared scene cache's lookup
 * and both of its maps, and the scene object is removed from its list, before the caller's
 * callback is told.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The answer to deleting a scene: a deleted scene leaves the scenes kept before the caller hears of it.
 */
public class DeleteSceneListener implements Business.ResultListener<Boolean> {
    public final BusinessRequest2 repository;
    public final IResultCallback callback;
    public final String sceneId;

    public DeleteSceneListener(BusinessRequest2 repository, IResultCallback callback, String sceneId) {
        this.repository = repository;
        this.callback = callback;
        this.sceneId = sceneId;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
        SceneCache sceneCache = SceneCache.Holder.instance;
        // The lookup's entry is the object the list holds, so the list removal needs it. An id
        // that was not kept yields null, and the list is left unchanged.
        SceneBean removed = sceneCache.sceneLookup.remove(sceneId);
        sceneCache.sceneMap.remove(sceneId);
        sceneCache.sceneMapAux.remove(sceneId);
        if (removed != null) {
            sceneCache.scenes.remove(removed);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
