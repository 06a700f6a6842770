/*
 * View contract for a scene list screen, letting a caller switch among loading, content, empty,
 * no-network and error-code states, show a toast, refresh or finish the page.
 */
package com.tuya.smart.scene_list_ui.listener;

import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface ISceneListView {
    void hideLoading();

    void showScene(SmartSceneBean smartSceneBean);

    void showNoNetwork();

    void refreshView();

    void setLoading(boolean loading);

    void showToast(String content);

    void showContent();

    void finishPage();

    void showErrorCode(int errorCode);

    void showEmptyView();
}
