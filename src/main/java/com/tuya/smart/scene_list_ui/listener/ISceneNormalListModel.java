/*
 * MVP model contract for a normal scene list. It loads, syncs, reloads and clears scenes, updates
 * one scene or removes one by id, and handles menu actions and their positions. It also replaces
 * tasks, exposes scenes keyed by string and releases the model when done.
 */
package com.tuya.smart.scene_list_ui.listener;

import com.tuya.smart.android.mvp.model.IModel;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SceneMenuBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

import java.util.List;
import java.util.Map;

public interface ISceneNormalListModel extends IModel {

    void loadScenes();

    void updateScene(SmartSceneBean smartSceneBean);

    void removeSceneById(long sceneId);

    void syncScenes();

    void reloadScenes();

    void executeMenuAction(SceneMenuBean menuBean);

    int getSceneMenuPosition(SceneMenuBean menuBean);

    Map<String, SmartSceneBean> getSceneMap();

    void updateTasks(List<SceneTask> tasks);

    void clearScenes();

    void release();
}
