/*
 * Keeps two observer lists: one for scene data being loaded and one for scene list scroll changes.
 * Registering ignores an observer already in the list. notifyDataLoaded calls every data observer
 * in order of registration. notifyScrollObservers passes the given scene list to every scroll
 * observer through one of four callbacks, chosen by an action code. Both lists are copy-on-write,
 * so an observer can unregister itself during a notification without a
 * ConcurrentModificationException; the loop walks a snapshot.
 */
package com.tuya.smart.scene_list_ui;

import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import com.tuya.smart.scene_list_ui.api.AbsSceneListUiService;
import com.tuya.smart.scene_list_ui.listener.OnSceneDataLoadedObserver;
import com.tuya.smart.scene_list_ui.listener.OnSceneListScrollObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SceneListUiServiceImpl extends AbsSceneListUiService {

    /**
     * Copy-on-write lists copy the array on every add or remove, which is cheap here because
     * observers change rarely compared with how often they are notified.
     */
    private List<OnSceneListScrollObserver> scrollObservers = new CopyOnWriteArrayList<>();
    private List<OnSceneDataLoadedObserver> dataObservers = new CopyOnWriteArrayList<>();

    @Override
    public void registerObserver(OnSceneDataLoadedObserver observer) {
        // The contains check, which uses equals, keeps duplicates out, so each observer is called
        // at most once per notification.
        if (!dataObservers.contains(observer)) {
            dataObservers.add(observer);
        }
    }

    @Override
    public void unregisterObserver(OnSceneDataLoadedObserver observer) {
        if (dataObservers.contains(observer)) {
            dataObservers.remove(observer);
        }
    }

    /**
     * 通知数据已经加载完成
     */
    public void notifyDataLoaded() {
        for (OnSceneDataLoadedObserver observer : dataObservers) {
            observer.onScenesLoaded();
        }
    }

    /**
     * 按 actionType（0，1，2，3）通知滚动观察者，其他值不处理
     */
    public void notifyScrollObservers(List<SmartSceneBeanWrapper> sceneList, int actionType) {
        // With no scroll observers, the action code is not even looked at.
        if (scrollObservers.isEmpty()) {
            return;
        }
        // For example, actionType 2 calls onSceneItemsRemoved on each observer with the same list,
        // while actionType 7 does nothing.
        switch (actionType) {
            case 0:
                for (OnSceneListScrollObserver observer : scrollObservers) {
                    observer.onSceneItemsHidden(sceneList);
                }
                break;
            case 1:
                for (OnSceneListScrollObserver observer : scrollObservers) {
                    observer.onSceneItemsChanged(sceneList);
                }
                break;
            case 2:
                for (OnSceneListScrollObserver observer : scrollObservers) {
                    observer.onSceneItemsRemoved(sceneList);
                }
                break;
            case 3:
                for (OnSceneListScrollObserver observer : scrollObservers) {
                    observer.onSceneItemsShown(sceneList);
                }
                break;
        }
    }

}
