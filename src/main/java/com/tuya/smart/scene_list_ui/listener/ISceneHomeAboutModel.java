/*
 * MVP model contract that adds a single method for reloading home data.
 */
package com.tuya.smart.scene_list_ui.listener;

import com.tuya.smart.android.mvp.model.IModel;

public interface ISceneHomeAboutModel extends IModel {
    void reloadHomeData();
}
