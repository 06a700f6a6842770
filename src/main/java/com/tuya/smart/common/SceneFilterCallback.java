/*
 * Wraps a scene-list request. It narrows the full scene list to the scenes that involve one
 * device, pushes that narrowed list to each non-null update listener, then passes it to the
 * wrapped callback. A scene matches when a condition or an action names the device id directly, or
 * when a group action targets a group the device belongs to. Errors go straight to the wrapped
 * callback, with no filtering and no listener calls.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IDevSceneListUpdateListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SceneFilterCallback implements ITuyaResultCallback {
    public final SceneLogHost sceneManager;
    public final String deviceId;
    public final List listeners;
    public final ITuyaResultCallback callback;

    public SceneFilterCallback(SceneLogHost sceneManager, String deviceId, List listeners, ITuyaResultCallback callback) {
        this.sceneManager = sceneManager;
        this.deviceId = deviceId;
        this.listeners = listeners;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object object) {
        List scenes = (List) object;
        String deviceId = this.deviceId;
        // Keep the scenes whose conditions or actions refer to this device
        ArrayList<SceneBean> filtered = new ArrayList<>();
        // The device plugin may be absent; group actions are then matched only by their direct
        // entity id.
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        sceneLoop:
        for (SceneBean scene : (List<SceneBean>) scenes) {
            boolean matched = false;
            if (scene.getConditions() != null) {
                for (SceneCondition condition : scene.getConditions()) {
                    if (TextUtils.equals(condition.getEntityId(), deviceId)) {
                        matched = true;
                        filtered.add(scene);
                        break;
                    }
                }
            }
            if (!matched && scene.getActions() != null) {
                for (SceneTask task : scene.getActions()) {
                    if (TextUtils.equals(task.getEntityId(), deviceId)) {
                        filtered.add(scene);
                        break;
                    }
                    // Group membership is checked only when the action executor is
                    // deviceGroupDpIssue and the plugin knows the device. The action's entity id
                    // is then read as a group id, and Long.valueOf throws NumberFormatException if
                    // that id is not a decimal number.
                    if (TextUtils.equals("deviceGroupDpIssue", task.getActionExecutor()) && plugin != null
                            && plugin.getDataInstance().getDeviceBean(deviceId) != null) {
                        String entityId = task.getEntityId();
                        GroupBean groupBean = plugin.getDataInstance().getGroupBean(Long.valueOf(entityId));
                        // An unknown group id leaves the scene unmatched by this action, and the
                        // loop moves on to the next action.
                        if (groupBean != null) {
                            boolean inGroup = false;
                            for (DeviceBean device : groupBean.getDeviceBeans()) {
                                if (TextUtils.equals(device.getDevId(), deviceId)) {
                                    inGroup = true;
                                    break;
                                }
                            }
                            // If the device is not in the group, this action is skipped and the
                            // later actions in the scene are still checked.
                            if (!inGroup) {
                                continue;
                            }
                            filtered.add(scene);
                            break;
                        }
                    }
                }
            }
        }

        List listeners = this.listeners;
        // A null or empty listener list skips notification; listeners receive the same list object
        // that is passed to the callback below.
        if (listeners != null && !listeners.isEmpty()) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IDevSceneListUpdateListener listener = (IDevSceneListUpdateListener) iterator.next();
                if (listener != null) {
                    listener.onDevSceneListUpdate(filtered);
                }
            }
        }

        this.callback.onSuccess(filtered);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        this.callback.onError(errorCode, errorMessage);
    }
}
