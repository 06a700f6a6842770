/*
 * Implements scene operations for one scene id fixed at construction, sending cloud requests
 * through the Business object held by a BusinessRequest2 repository. Delete, execute and modify
 * each build ApiParams with an action name and version, put the rule id in the post data, and pass
 * a listener built from the repository and the caller's callback. Enable and disable are delegated
 * to the repository. Execution first looks the scene up in SceneStore and, for a new local scene
 * whose first action's device has a separate communication id, sends it through that gateway
 * device instead of the cloud. onDestroy releases the repository and clears the static instance.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.api.ITuyaHomeScene;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class SceneManager implements ITuyaHomeScene {

    /**
     * Rule id sent as ruleId by deleteScene and executeScene. The enable and disable methods take
     * their own sceneId parameter, which shadows this field, so they use the argument instead.
     */
    public String sceneId;

    /**
     * Supplies the Business used for every request here; onDestroy releases it and sets it to
     * null.
     */
    public BusinessRequest2 repository;

    /** 单例 */
    public static volatile SceneManager instance;

    /**
     * Each instance builds its own repository rather than taking a shared one.
     */
    public SceneManager(String sceneId) {
        this.sceneId = sceneId;
        repository = new BusinessRequest2();
    }

    @Override
    public void deleteScene(IResultCallback callback) {
        Business business = repository.business;
        // Unlike the enable and execute listeners, this listener also receives the scene id.
        DeleteSceneListener listener = new DeleteSceneListener(repository, callback, sceneId);
        TuyaApiParams params = new ApiParams("tuya.m.linkage.rule.remove", "1.0");
        params.setSessionRequire(true);
        params.putPostData("ruleId", sceneId);
        business.asyncRequestBoolean(params, listener);
    }

    @Override
    public void enableScene(String sceneId, IResultCallback callback) {
        repository.setSceneEnabled(true, sceneId, callback);
    }

    @Override
    public void disableScene(String sceneId, IResultCallback callback) {
        repository.setSceneEnabled(false, sceneId, callback);
    }

    @Override
    public void enableSceneWithTime(String sceneId, int time, IResultCallback callback) {
        Business business = repository.business;
        EnableSceneWithTimeListener listener = new EnableSceneWithTimeListener(repository, callback);
        // Uses version 2.0 of the enable action, which carries a time value besides the rule id.
        TuyaApiParams params = new ApiParams("tuya.m.linkage.rule.enable", "2.0");
        params.putPostData("ruleId", sceneId);
        // The time value is sent exactly as given; this method applies no range check.
        params.putPostData("time", time);
        business.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public void executeScene(IResultCallback callback) {
        SceneBean sceneBean = SceneStore.Holder.INSTANCE.getScene(sceneId);
        // The local path needs all of the following: the scene is in the store, it is flagged as a
        // new local scene, and it has at least one action. Only the first action's device decides
        // the route.
        if (sceneBean != null && sceneBean.isNewLocalScene() && sceneBean.getActions() != null && !sceneBean.getActions().isEmpty()) {
            SceneTask task = sceneBean.getActions().get(0);
            ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
            if (iTuyaDevicePlugin != null) {
                DeviceBean bean = iTuyaDevicePlugin.getDataInstance().getDeviceBean(task.getEntityId());
                // An empty communication id, or one equal to the device's own id, means there is
                // no separate gateway, so the cloud trigger below is used.
                if (bean != null && !TextUtils.isEmpty(bean.getCommunicationId()) && !TextUtils.equals(bean.getCommunicationId(), bean.getDevId())) {
                    String commuId = bean.getCommunicationId();
                    // Looks up the gateway by its communication id. If it is not found, control
                    // falls through to the cloud request.
                    DeviceBean bean1 = iTuyaDevicePlugin.getDataInstance().getDeviceBean(commuId);
                    if (bean1 != null) {
                        // Execute through the gateway: locally when it is reachable on the LAN, else over MQTT
                        if (bean1.getIsLocalOnline()) {
                            ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                            if (devicePlugin != null) {
                                devicePlugin.getDevModel(TuyaSdk.getApplication(), commuId).localSceneExecuteNew(sceneId, callback);
                            }
                        } else {
                            ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                            if (devicePlugin != null) {
                                devicePlugin.getDevModel(TuyaSdk.getApplication(), commuId).sceneExecuteMqtt(sceneId, callback);
                            }
                        }
                        // Once a gateway is found, the method returns here, so the cloud trigger
                        // below is not sent.
                        return;
                    }
                }
            }
        }
        // Fallback for every other case: ask the cloud to trigger the rule.
        Business business = repository.business;
        ExecuteSceneListener listener = new ExecuteSceneListener(repository, callback);
        TuyaApiParams params = new ApiParams("tuya.m.linkage.rule.trigger", "1.0");
        params.setSessionRequire(true);
        params.putPostData("ruleId", sceneId);
        business.asyncRequestBoolean(params, listener);
    }

    @Override
    public void modifyScene(SceneBean sceneBean, ITuyaResultCallback<SceneBean> callback) {
        Business business = repository.business;
        ModifySceneListener listener = new ModifySceneListener(repository, callback);
        // The whole bean is serialized with fastjson as ruleExpr. The rule is named by the bean's
        // own id rather than the sceneId field, and the reply is parsed into a SceneBean.
        TuyaApiParams params = new ApiParams("tuya.m.linkage.rule.save", "4.0");
        params.setSessionRequire(true);
        params.putPostData("ruleId", sceneBean.getId());
        params.putPostData("ruleExpr", JSONObject.toJSONString(sceneBean));
        business.asyncRequest(params, SceneBean.class, listener);
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run twice without error.
        if (repository != null) {
            repository.onDestroy();
            repository = null;
        }
        instance = null;
    }
}
