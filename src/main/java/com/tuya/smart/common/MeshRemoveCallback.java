/*
 * Finishes removing a mesh after the server replies. A failure, or a false result, is forwarded to
 * the callback as an error. On a true result the mesh is dropped from memory and from its stored
 * list, and the callback's onSuccess runs. It is treated as a sig mesh if the session holder knows
 * the id, and otherwise as a blue mesh. Each in-memory map is changed under its write lock, and
 * each stored list is rewritten only when an entry was actually removed.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.List;

public class MeshRemoveCallback implements Business.ResultListener {

    public final IResultCallback callback;
    public final String meshId;

    public MeshRemoveCallback(BlueMeshModel2 model, IResultCallback callback, String meshId) {
        this.callback = callback;
        this.meshId = meshId;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        Boolean r = (Boolean) o;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        Boolean r = (Boolean) o;
        // A false result is reported with the response's error code and message even though the
        // request itself came back as a success.
        if (!r) {
            if (callback != null) {
                callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        } else {
            // The session holder's lookup decides the branch: a null result sends the removal down
            // the blue mesh path.
            SigMeshBean sigMeshBean = MeshSessionHolder.InstanceHolder.INSTANCE.getSigMeshBean(meshId);
            if (sigMeshBean != null) {
                SigMeshManager manager = SigMeshManager.InstanceHolder.INSTANCE;
                // Holding the write lock keeps readers from seeing the map mid-removal, and the
                // finally block releases it even if remove throws.
                manager.lock.writeLock().lock();
                try {
                    manager.sigMeshBeans.remove(meshId);
                } finally {
                    manager.lock.writeLock().unlock();
                }
                // Drop the mesh from the persisted sig mesh list as well
                SigMeshStorage cache = SigMeshStorage.getInstance();
                List<SigMeshBean> list = cache.getMeshBeans();
                boolean removed = false;
                // Only the first entry with a matching mesh id is removed, and the loop stops at
                // once, so removing at index i cannot disturb the scan.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getMeshId(), meshId)) {
                        list.remove(i);
                        removed = true;
                        break;
                    }
                }
                if (removed) {
                    // The whole remaining list is written back as JSON under the storage key, and
                    // apply saves it asynchronously.
                    cache.preferences.edit().putString(SigMeshStorage.storageKey, JSONObject.toJSONString(list)).apply();
                }
            } else {
                BlueMeshRegistry registry = BlueMeshRegistry.InstanceHolder.instance;
                registry.lock.writeLock().lock();
                try {
                    registry.blueMeshDevices.remove(meshId);
                } finally {
                    registry.lock.writeLock().unlock();
                }
                BlueMeshStorage cache;
                // The storage singleton is created lazily under the class lock from the SDK
                // application, so two threads cannot build two instances.
                synchronized (BlueMeshStorage.class) {
                    if (BlueMeshStorage.instance == null) {
                        BlueMeshStorage.instance = new BlueMeshStorage(TuyaSmartSdk.getApplication());
                    }
                    cache = BlueMeshStorage.instance;
                }
                // Drop the mesh from the persisted blue mesh list as well
                List<BlueMeshBean> list = cache.getBlueMeshList();
                boolean removed = false;
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getMeshId(), meshId)) {
                        list.remove(i);
                        removed = true;
                        break;
                    }
                }
                // The write is skipped when nothing matched, which leaves the stored data
                // untouched.
                if (removed) {
                    cache.preferences.edit().putString(BlueMeshStorage.storageKey, JSONObject.toJSONString(list)).apply();
                }
            }
            // onSuccess runs only after both memory and storage are updated, whichever branch ran.
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
