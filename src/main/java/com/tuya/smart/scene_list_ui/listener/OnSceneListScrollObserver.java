/*
 * Scroll observer that receives lists of scene wrappers which came into view, left view, changed
 * or were removed from the scene list.
 */
package com.tuya.smart.scene_list_ui.listener;

import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;

import java.util.List;

public interface OnSceneListScrollObserver extends OnSceneBaseObserver {

    void onSceneItemsShown(List<SmartSceneBeanWrapper> wrappers);

    void onSceneItemsHidden(List<SmartSceneBeanWrapper> wrappers);

    void onSceneItemsChanged(List<SmartSceneBeanWrapper> wrappers);

    void onSceneItemsRemoved(List<SmartSceneBeanWrapper> wrappers);

}
