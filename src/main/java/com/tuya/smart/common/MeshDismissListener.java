package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

/** The answer of a mesh's dismissal: once the cloud confirms it, the mesh leaves the meshes kept. */
public class MeshDismissListener implements Business.ResultListener<Boolean> {
    public final IResultCallback callback;
    public final String meshId;

    public MeshDismissListener(BlueMeshModel2 host, IResultCallback callback, String meshId) {
        this.callback = callback;
        this.meshId = meshId;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean result, String apiName) {
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean result, String apiName) {
        if (!Boolean.TRUE.equals(result)) {
            onFailure(businessResponse, result, apiName);
            return;
        }
        BlueMeshRegistry registry = BlueMeshCache.InstanceHolder.INSTANCE;
        registry.lock.writeLock().lock();
        try {
            registry.meshBeans.remove(meshId);
        } finally {
            registry.lock.writeLock().unlock();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
