package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.List;

/** The SIG meshes of the user, as the SDK keeps them, to tell a SIG mesh from a BLE mesh by its id. */
public class MeshSessionHolder {

    /** The SIG mesh with this id, or null when the id is no SIG mesh kept. */
    public SigMeshBean getSigMeshBean(String meshId) {
        for (SigMeshBean bean : SigMeshStorage.getInstance().getMeshBeans()) {
            if (TextUtils.equals(bean.getMeshId(), meshId)) {
                return bean;
            }
        }
        return null;
    }

    /** Keeps the SIG meshes the cloud listed in the SDK's storage, in place of those kept before. */
    public void updateSigMesh(List<SigMeshBean> meshBeans) {
        SigMeshStorage.getInstance().preferences.edit()
                .putString(SigMeshStorage.storageKey, JSONObject.toJSONString(meshBeans)).apply();
    }

    public static class InstanceHolder {
        public static final MeshSessionHolder INSTANCE = new MeshSessionHolder();
    }
}
