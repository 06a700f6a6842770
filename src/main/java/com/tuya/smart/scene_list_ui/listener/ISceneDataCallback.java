/*
 * Callback interface with two methods, each receiving a list of scene wrappers: one for loaded
 * data and one for updated data.
 */
package com.tuya.smart.scene_list_ui.listener;

import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;

import java.util.List;

public interface ISceneDataCallback {
    void onDataLoaded(List<SmartSceneBeanWrapper> wrappers);

    void onDataUpdated(List<SmartSceneBeanWrapper> wrappers);
}
