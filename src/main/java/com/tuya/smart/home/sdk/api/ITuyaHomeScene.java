/*
 * Operations on one scene. deleteScene and executeScene take no id and act on the scene this
 * instance was made for, while the enable and disable calls name a scene id.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * One scene's operations: delete, enable or disable, run, save.
 */
public interface ITuyaHomeScene {
    void deleteScene(IResultCallback callback);

    void enableScene(String sceneId, IResultCallback callback);

    void disableScene(String sceneId, IResultCallback callback);

    void enableSceneWithTime(String sceneId, int time, IResultCallback callback);

    void executeScene(IResultCallback callback);

    /**
     * Saves the changed bean and returns the scene as the cloud holds it afterwards.
     */
    void modifyScene(SceneBean sceneBean, ITuyaResultCallback<SceneBean> callback);

    void onDestroy();
}
