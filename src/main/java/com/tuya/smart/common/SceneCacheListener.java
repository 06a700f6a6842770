/*
 * Handles the reply to a single-scene request and keeps the scene cache in SceneStore's shared
 * instance up to date. A successful reply marks the scene cached, stores it in the three scene
 * maps and saves the auxiliary map as JSON in preferences. A failed reply falls back to a cached
 * copy of the requested scene when one exists.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class SceneCacheListener implements Business.ResultListener {

    public final ITuyaResultCallback callback;
    public final String sceneId;

    /**
     * The log host argument is not kept.
     */
    public SceneCacheListener(SceneLogHost sceneLogHost, ITuyaResultCallback iTuyaResultCallback, String str) {
        this.callback = iTuyaResultCallback;
        this.sceneId = str;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        SceneBean object = (SceneBean) o;
        if (this.callback != null) {
            try {
                String currentId = this.sceneId;
                SceneBean sceneBean = SceneStore.SceneStoreHolder.instance.sceneMapAux.get(currentId);
                // Only a scene found in the auxiliary map and flagged cached replaces the error. A
                // missing or uncached entry, or any exception during lookup, reports the server's
                // error code and message.
                if (sceneBean == null || !sceneBean.isCached()) {
                    this.callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                } else {
                    this.callback.onSuccess(sceneBean);
                }
            } catch (Exception e) {
                this.callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        SceneBean sceneBean = (SceneBean) o;
        // A null scene skips caching, but the callback still gets onSuccess with null. The whole
        // auxiliary map, not just this scene, is rewritten under the "scene_dictionary_data" key.
        if (sceneBean != null) {
            sceneBean.setCached(true);
            SceneStore.SceneStoreHolder.instance.sceneMap.put(sceneBean.getId(), sceneBean);
            SceneStore.SceneStoreHolder.instance.sceneMapAux.put(sceneBean.getId(), sceneBean);
            SceneStore.SceneStoreHolder.instance.sceneLookup.put(sceneBean.getId(), sceneBean);
            String json = JSON.toJSONString(SceneStore.SceneStoreHolder.instance.sceneMapAux);
            PreferencesUtil.set("scene_dictionary_data", json);
        }
        if (this.callback != null) {
            this.callback.onSuccess(sceneBean);
        }
    }
}
