/*
 * Forwards a successful local ZigBee scene configuration to the host's handler as a message with
 * what = 1 that carries the task list; the map argument is not passed on.
 */
package com.tuya.smart.common;

import android.os.Message;

import com.tuya.smart.home.sdk.api.ITuyaZigBeeConfigLocalSceneCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;
import java.util.Map;

public class LocalSceneConfigCallback implements ITuyaZigBeeConfigLocalSceneCallback {
    public final SceneConfigHost host;

    public LocalSceneConfigCallback(SceneConfigHost host) {
        this.host = host;
    }

    @Override
    public void onLocalSceneConfigSuccess(List<SceneTask> list, Map<String, Integer> map) {
        // Message.obtain reuses a pooled message, and the handler processes the list later on its
        // own thread.
        Message msg = Message.obtain();
        msg.obj = list;
        msg.what = 1;
        host.mHandler.sendMessage(msg);
    }
}
