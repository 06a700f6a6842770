/*
 * Observer notified, through a single no-argument call, that scenes have loaded.
 */
package com.tuya.smart.scene_list_ui.listener;

public interface OnSceneDataLoadedObserver extends OnSceneBaseObserver {
    void onScenesLoaded();
}
