/*
 * Turns a scene network request's result into ITuyaResultCallback calls. On failure it passes on
 * the response's error code and message. On success it casts the payload to SceneBean, fetches the
 * geofence plugin service from PluginManager and hands both to the owner's logSceneResult, which
 * runs even when no callback is set, before reporting the scene.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaGeoFenceOperatePlugin;

public class SceneResultListener implements Business.ResultListener {

    public final SceneLogHost owner;
    public final ITuyaResultCallback callback ;


    public SceneResultListener(SceneLogHost owner,ITuyaResultCallback callback ) {
        this.owner=owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        SceneBean scene = (SceneBean) o;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());

        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        SceneBean scene = (SceneBean) o;
        ITuyaGeoFenceOperatePlugin plugin = PluginManager.service(ITuyaGeoFenceOperatePlugin.class);
        owner.logSceneResult( plugin, scene);
        if (callback != null) {
            callback.onSuccess(scene);
        }
    }


}
