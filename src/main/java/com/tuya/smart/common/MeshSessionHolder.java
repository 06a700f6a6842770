package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.sdk.bean.SigMeshBean;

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

    public static class InstanceHolder {
        public static final MeshSessionHolder INSTANCE = new MeshSessionHolder();
    }
}
