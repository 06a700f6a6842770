/*
 * Abstract service contract for adding and removing observers that are notified when scene data
 * has loaded.
 */
package com.tuya.smart.scene_list_ui.api;

import com.tuya.smart.scene_list_ui.listener.OnSceneDataLoadedObserver;

import unnamed.BaseService;

public abstract class AbsSceneListUiService extends BaseService {
    public abstract void registerObserver(OnSceneDataLoadedObserver observer);
    public abstract void unregisterObserver(OnSceneDataLoadedObserver tag);
}
