/*
 * Host-side callbacks that SceneListFragment implements to refresh observers, store the current
 * scene wrappers, and route scene actions, enabling, checking and sorting; the fragment treats a
 * true last flag as a reason to ignore the call.
 */
package com.tuya.smart.scene_list_ui.view;

import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;

import java.util.List;

public interface ISceneListListener {
    void refreshScenes();

    void handleSceneAction(SmartSceneBean smartSceneBean, int position, boolean clickExecute);

    void setScenes(List<SmartSceneBeanWrapper> wrappers);

    void updateSceneEnabled(SmartSceneBean bean, int position, boolean clickExecute);

    void toggleSceneState(SmartSceneBean bean, int position, boolean clickExecute);

    void sortScene(SmartSceneBean sceneBean, int sceneType, boolean isClick);
}
