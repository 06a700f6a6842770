/*
 * Lists a home's scenes by home id and delivers them as a List of SceneBean through the callback.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

/**
 * The scenes of the user's homes.
 */
public interface ITuyaHomeSceneManager {
    void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback);
}
