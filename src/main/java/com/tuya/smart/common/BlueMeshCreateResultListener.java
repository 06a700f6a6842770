/*
 * Handles the result of a mesh-creation request. On success it stores the returned mesh in the
 * shared in-memory registry and in persisted preferences, then hands the mesh to the caller's
 * callback. On failure it forwards the response's error code and message. The in-memory map is
 * written under the registry's write lock, and the whole preference list is rewritten as a single
 * JSON string.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.bluemesh.IBlueMeshCreateCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;

import java.util.List;

public class BlueMeshCreateResultListener implements Business.ResultListener{
    public final IBlueMeshCreateCallback callback;

    public BlueMeshCreateResultListener(ApiClientHolder host, IBlueMeshCreateCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(BusinessResponse response, Object result, String apiName) {
        BlueMeshBean bean = (BlueMeshBean) result;
        BlueMeshRegistry cache = BlueMeshCache.InstanceHolder.INSTANCE;
        // A null result skips both caches but still reaches the callback as null.
        if (bean != null) {
            // Refresh the in-memory mesh cache
            cache.resetMesh(bean.getMeshId());
            // The put runs under the registry's write lock, the same lock other users of that map
            // share.
            cache.lock.writeLock().lock();
            try {
                cache.blueMeshDevices.put(bean.getMeshId(), bean);
            } finally {
                cache.lock.writeLock().unlock();
            }

            BlueMeshStorage meshPreferences;
            // Creates the storage singleton lazily, synchronizing on the class so that concurrent
            // callers build at most one instance.
            synchronized (BlueMeshStorage.class) {
                if (BlueMeshStorage.instance == null) {
                    BlueMeshStorage.instance = new BlueMeshStorage(TuyaSmartSdk.getApplication());
                }
                meshPreferences = BlueMeshStorage.instance;
            }

            // Replace the stored entry with the same mesh id, or append it
            List<BlueMeshBean> meshList = meshPreferences.getBlueMeshList();
            int size = meshList.size();
            boolean found = false;
            // There is no break, so every stored entry with a matching id is replaced and
            // duplicates are all overwritten.
            for (int index = 0; index < size; index++) {
                if (TextUtils.equals(meshList.get(index).getMeshId(), bean.getMeshId())) {
                    meshList.set(index, bean);
                    found = true;
                }
            }
            if (!found) {
                meshList.add(bean);
            }
            // The whole list, changed or not, is serialized back under one key; apply() writes
            // asynchronously.
            meshPreferences.preferences.edit().putString(BlueMeshStorage.storageKey, JSONObject.toJSONString(meshList)).apply();
        }

        IBlueMeshCreateCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(bean);
        }

    }

    @Override
    public void onFailure(BusinessResponse response, Object result, String apiName) {
        BlueMeshBean bean = (BlueMeshBean) result;
        IBlueMeshCreateCallback callback = this.callback;
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }

    }
}
