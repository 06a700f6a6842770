/*
 * Keeps callbacks in a concurrent map keyed by name, so they can be registered, removed and later
 * invoked by name with a response object.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.jsbridge.base.Callback;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 存储当前的各种回调
 *
 */
public class JsCallbackRegistry {

    ConcurrentHashMap<String, Callback> callbacks = new ConcurrentHashMap<>();

    /**
     * 调用已经注册的回调
     */
    public void invokeCallback(String functionName, Object response) {
        // A null or empty name is ignored, and a name with no registered callback does nothing;
        // neither case throws.
        if (!TextUtils.isEmpty(functionName)) {
            Callback cb = callbacks.get(functionName);
            if (cb != null) {
                cb.invoke(response);
            }
        }
    }

    /**
     * 注册新的回调
     */
    public void registerCallback(String external, Callback callback) {
        // Registering under an existing key replaces the earlier callback, and ConcurrentHashMap
        // throws NullPointerException for a null key or callback.
        callbacks.put(external, callback);
    }

    /**
     * 移除回调
     */
    public void unregisterCallback(String external) {
        callbacks.remove(external);
    }
}
