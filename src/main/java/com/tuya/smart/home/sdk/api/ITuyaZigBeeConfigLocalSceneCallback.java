package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;
import java.util.Map;

/**
 * Told when a ZigBee local scene's tasks have been sent to their devices: the tasks the devices took.
 */
public interface ITuyaZigBeeConfigLocalSceneCallback {
    void onLocalSceneConfigSuccess(List<SceneTask> list, Map<String, Integer> map);
}
