package com.tuya.smart.sdk.api;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.List;

/**
 * Told the scenes that involve one device, each time that device's scene list is loaded.
 */
public interface IDevSceneListUpdateListener {
    void onDevSceneListUpdate(List<SceneBean> devSceneList);
}
