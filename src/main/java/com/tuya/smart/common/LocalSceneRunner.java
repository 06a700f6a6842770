/*
 * Runs a local scene's tasks one after another, sending each to its device and blocking until that
 * send reports back. Each task gets a fresh CountDownLatch on the shared task object, and both
 * result paths count it down. Successful tasks are collected in task.sceneTasks. When the loop
 * ends, task.callback receives the collected tasks and an empty map.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.enums.ModeEnum;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class LocalSceneRunner implements Runnable {
    public final LocalSceneTaskRunner task;

    public LocalSceneRunner(LocalSceneTaskRunner task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Tasks are handled strictly in list order; the next one starts only after the current
        // latch is released.
        for (final SceneTask sceneTask : task.tasks) {
            // The loop stops as soon as task.running is true. The final callback still runs with
            // whatever has completed so far.
            if (task.running) {
                break;
            }
            // A new latch is needed for each task because a latch cannot be reset once it reaches
            // zero.
            task.latch = new CountDownLatch(1);
            LocalSceneSender sender = task.sender;
            String entityId = sceneTask.getEntityId();
            Map<String, Object> executorProperty = sceneTask.getExecutorProperty();
            IResultCallback execute = new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    task.latch.countDown();
                }

                @Override
                public void onSuccess() {
                    // Only successful tasks are collected. An error just releases the latch, and
                    // the loop moves on.
                    task.sceneTasks.add(sceneTask);
                    task.latch.countDown();
                }
            };

            sender.devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);

            if (sender.devicePlugin == null) {
                L.e("TuyaDeviceControl", "ITuyaDevicePlugin is null");
                // Counting down here lets await return at once, so a missing plugin skips the task
                // instead of blocking.
                task.latch.countDown();
            } else {
                // The sender's fields are overwritten for each task, so they describe only the
                // task currently being sent.
                sender.deviceInstance = sender.devicePlugin.newDeviceInstance(entityId);
                sender.executorProperty = executorProperty;
                sender.callback = execute;
                sender.devModel = sender.devicePlugin.getDevModel(TuyaSdk.getApplication(), entityId);

                sender.devModel.sendScene(JSONObject.toJSONString(executorProperty),
                        new ResultCallbackWrapper3(sender, execute));

                boolean isWrMode = false;
                DeviceBean deviceBean = sender.devicePlugin.getDataInstance().getDeviceBean(entityId);
                Map<String, SchemaBean> schemaMap = deviceBean != null ? deviceBean.getSchemaMap() : null;
                // If any data point in the schema has mode WR, the device is queued and message
                // 1002 is posted after 1000 ms. Message 1001 is posted after 5000 ms in every
                // case.
                if (schemaMap != null && !schemaMap.isEmpty()) {
                    for (Map.Entry<String, SchemaBean> entry : schemaMap.entrySet()) {
                        if (entry.getValue().getMode().equals(ModeEnum.WR.getType())) {
                            isWrMode = true;
                            break;
                        }
                    }
                }
                if (isWrMode) {
                    sender.pendingDevices.add(entityId);
                    sender.handler.sendEmptyMessageDelayed(1002, 1000L);
                }
                sender.handler.sendEmptyMessageDelayed(1001, 5000L);
                sender.deviceInstance.registerDevListener(sender);
            }

            try {
                // await has no timeout, so the loop moves on only when a callback counts the latch
                // down. If interrupted, the trace is printed and the loop goes on to the next
                // task.
                task.latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        task.callback.onLocalSceneConfigSuccess(task.sceneTasks, new HashMap<String, Integer>());
    }
}
