package com.tuya.smart.community.smartexperience.view;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;

/**
 * The list of a home's tap-to-run scenes to pick a scene's actions from.
 */
public interface IOneClickExcuteView {
    void showSceneList(ArrayList<SceneBean> list);

    void hideLoading();
}
