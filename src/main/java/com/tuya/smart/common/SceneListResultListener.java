/*
 * Delivers a scene list to a callback while keeping the in-memory SceneCache and the JSON stored
 * under "scene_data" in preferences in step. On success the server list goes to the callback
 * first, then, for foreign accounts, to BusinessRequest2.applyGeoFence, and is then cached and
 * persisted. On failure the stored JSON is parsed back, loaded into the cache and returned as if
 * it came from the server; the callback receives the server's error only when nothing is stored or
 * parsing throws.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaGeoFencePlugin;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SceneListResultListener implements Business.ResultListener {
    public final ITuyaResultCallback callback;
    public final BusinessRequest2 owner;

    public SceneListResultListener(BusinessRequest2 owner, ITuyaResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object o, String s) {
        ArrayList<SceneBean> clientData = (ArrayList<SceneBean>)o;
        // With no callback the whole fallback, including the cache refresh from preferences, is
        // skipped.
        if(this.callback != null) {
            String serverData = PreferencesUtil.getString("scene_data");
            SceneBean scene;
            if(!TextUtils.isEmpty(serverData)) {
                try {
                    List<SceneBean> scenes2 = JSONArray.parseArray(serverData, SceneBean.class);
                    SceneCache sceneCache;
                    if(scenes2 != null) {
                        // The update clause runs after the body, so each scene is put into the
                        // cache right after sceneCache is assigned in the same pass.
                        for (Iterator i = scenes2.iterator(); i.hasNext(); sceneCache.putScene(scene)) {
                            scene = (SceneBean)i.next();
                            sceneCache = SceneCache.Holder.sceneCache;
                        }
                    }

                    // When parsing yields null, both replaceScenes and onSuccess receive null.
                    SceneCache.Holder.sceneCache.replaceScenes(scenes2);
                    this.callback.onSuccess(scenes2);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            } else {
                this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }

    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
        ArrayList<SceneBean> clientData = (ArrayList<SceneBean>)o;
        if(this.callback != null) {
            // The callback gets the list before any caching, so an exception in the later steps is
            // only printed and never reaches it.
            this.callback.onSuccess(clientData);
            if(clientData !=null) {
                try {
                    ITuyaGeoFencePlugin geoFencePlugin = PluginManager.service(ITuyaGeoFencePlugin.class);
                    //利用geofence开启国外账号的支持
                    if(TuyaSdk.isForeginAccount()){
                        BusinessRequest2.applyGeoFence(owner, geoFencePlugin, clientData);
                    }

                    for (SceneBean scene : clientData) {
                        SceneCache sceneCache = SceneCache.Holder.sceneCache;
                        sceneCache.putScene(scene);
                    }
                    SceneCache sceneCache = SceneCache.Holder.sceneCache;
                    // Clearing and refilling the scenes list makes it match the server order
                    // exactly, after each scene has also gone through putScene.
                    sceneCache.scenes.clear();
                    sceneCache.scenes.addAll(clientData);
                    PreferencesUtil.set("scene_data", JSONArray.toJSONString(clientData));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


}
