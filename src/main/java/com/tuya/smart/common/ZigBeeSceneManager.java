package com.tuya.smart.common;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Takes the tasks of ZigBee local scenes off their devices, one scene after another: each scene's tasks are sent
 * by a task runner on its own thread, the tasks done gather in tasks, and the listener gets them all at the end.
 */
public class ZigBeeSceneManager {
    public final List<SceneTask> tasks = new ArrayList<>();
    public final LinkedList<List<SceneTask>> scenes = new LinkedList<>();
    public final ITuyaResultCallback<List<SceneTask>> listener;

    public ZigBeeSceneManager(List<List<SceneTask>> scenes, ITuyaResultCallback<List<SceneTask>> listener) {
        this.scenes.addAll(scenes);
        this.listener = listener;
    }

    public void continueDeleting() {
        List<SceneTask> next = scenes.poll();
        if (next == null) {
            if (listener != null) {
                listener.onSuccess(tasks);
            }
            return;
        }
        LocalSceneTaskRunner runner = new LocalSceneTaskRunner(next);
        runner.sceneTasks = new ArrayList<>();
        runner.sender = new LocalSceneSender();
        runner.callback = new LocalSceneTaskCallback(this);
        runner.worker = new Thread(new LocalSceneRunner(runner));
        runner.worker.start();
    }
}
