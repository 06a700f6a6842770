/*
 * Receives the cloud's answer to saving a scene. On success the returned scene goes into the
 * shared scene cache before the caller's callback gets it. On failure the caller gets the
 * response's error code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

/**
 * The answer to saving a scene: the saved scene, as the cloud gives it back, is kept and handed to the caller.
 */
public class ModifySceneListener implements Business.ResultListener<SceneBean> {
    public final BusinessRequest2 repository;
    public final ITuyaResultCallback<SceneBean> callback;

    public ModifySceneListener(BusinessRequest2 repository, ITuyaResultCallback<SceneBean> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, SceneBean sceneBean, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, SceneBean sceneBean, String apiName) {
        // A null scene is not cached, but it is still passed to the callback as null.
        if (sceneBean != null) {
            // Because caching comes first, the callback can already read the saved scene from the
            // cache.
            SceneCache.Holder.instance.putScene(sceneBean);
        }
        if (callback != null) {
            callback.onSuccess(sceneBean);
        }
    }
}
