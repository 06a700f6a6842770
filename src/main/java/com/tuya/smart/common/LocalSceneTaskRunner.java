/*
 * Holds the scene task list for setting up a local Zigbee scene, along with fields for a callback,
 * a latch, a worker thread and a sender; only the task list is set at construction.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaZigBeeConfigLocalSceneCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class LocalSceneTaskRunner {

    public final List<SceneTask> tasks;
    public ITuyaZigBeeConfigLocalSceneCallback callback;
    public List<SceneTask> sceneTasks;
    public CountDownLatch latch;
    /**
     * Being volatile, a write to this flag from one thread is visible to the others.
     */
    public volatile boolean running;
    public Thread worker;
    public LocalSceneSender sender;

    public LocalSceneTaskRunner(List<SceneTask> tasks) {
        this.tasks = tasks;
    }


}
