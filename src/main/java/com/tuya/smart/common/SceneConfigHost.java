package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

/**
 * Hands the tasks a ZigBee local scene's devices took (message 1) to the listener, on the main thread.
 */
public class SceneConfigHost {
    public final Handler mHandler;

    public SceneConfigHost(final ITuyaResultCallback<List<SceneTask>> listener) {
        mHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1 && listener != null) {
                listener.onSuccess((List<SceneTask>) msg.obj);
            }
            return true;
        });
    }
}
