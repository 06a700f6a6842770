/*
 * Finishes a sig mesh creation request. On success the returned mesh replaces any entry with the
 * same mesh id in the in-memory SigMeshManager map and in the list SigMeshStorage keeps as JSON,
 * and then the callback receives the mesh; on failure the callback receives the server's error
 * code and message.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.bluemesh.ISigMeshCreateCallback;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.List;

public class SigMeshCreateResultListener implements Business.ResultListener {
    public final ISigMeshCreateCallback callback;

    public SigMeshCreateResultListener(BlueMeshModel2 owner, ISigMeshCreateCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object o, String s) {
        SigMeshBean sigMeshBean = (SigMeshBean)o;
        if(this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }

    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
        SigMeshBean sigMeshBean = (SigMeshBean)o;
        SigMeshManager sigMeshCache = SigMeshManager.InstanceHolder.INSTANCE;
        if(sigMeshBean != null) {
            // update the in-memory mesh cache
            sigMeshCache.removeMesh(sigMeshBean.getMeshId());
            // The put happens under the cache's write lock, and the finally block releases it even
            // if the put throws.
            sigMeshCache.lock.writeLock().lock();
            try {
                sigMeshCache.sigMeshBeans.put(sigMeshBean.getMeshId(), sigMeshBean);
            } finally {
                sigMeshCache.lock.writeLock().unlock();
            }
            // replace or append the mesh in the persisted list
            SigMeshStorage storage = SigMeshStorage.getInstance();
            List<SigMeshBean> meshList = storage.getMeshBeans();
            int size = meshList.size();
            boolean found = false;
            // The loop does not stop at the first match, so every entry with this mesh id is
            // replaced; the mesh is appended only when none matched.
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(meshList.get(i).getMeshId(), sigMeshBean.getMeshId())) {
                    meshList.set(i, sigMeshBean);
                    found = true;
                }
            }
            if (!found) {
                meshList.add(sigMeshBean);
            }
            // The whole list is written back under storageKey; apply stores the change
            // asynchronously.
            storage.preferences.edit().putString(SigMeshStorage.storageKey, JSONObject.toJSONString(meshList)).apply();
        }
        // The callback is called even when the response object is null, and then receives null.
        if(this.callback != null) {
            this.callback.onSuccess(sigMeshBean);
        }

    }
}
