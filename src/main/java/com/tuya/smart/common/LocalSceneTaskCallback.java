/*
 * Receives the result of a local scene step for ZigBeeSceneManager. It appends the returned scene
 * tasks to the owner's tasks list and then asks the owner to continue deleting.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.api.ITuyaZigBeeConfigLocalSceneCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;
import java.util.Map;

public class LocalSceneTaskCallback implements ITuyaZigBeeConfigLocalSceneCallback {
    public final ZigBeeSceneManager owner;

    public LocalSceneTaskCallback(ZigBeeSceneManager zigBeeSceneManager) {
        this.owner = zigBeeSceneManager;
    }

    @Override
    public void onLocalSceneConfigSuccess(List<SceneTask> list, Map<String, Integer> map) {
        // list must not be null, because size() is called on it first.
        L.i("ZigBeeLocalScene", "deleteTask finish....." + list.size());
        this.owner.tasks.addAll(list);
        L.i("ZigBeeLocalScene", "deleteTask suc size....." + this.owner.tasks.size());
        this.owner.continueDeleting();
    }
}
