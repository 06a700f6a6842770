/*
 * Callback contract for scene list loading that reports a refresh, the loaded scene beans, an
 * error or completion.
 */
package com.tuya.smart.scene_list_ui.listener;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.List;

public interface ISceneListenerCallback {

    void onSceneListRefresh();

    void onSceneBeansLoaded(List<SceneBean> sceneBeans);

    void onSceneListError();

    void onSceneListFinished();
}
