/*
 * Adds raw bytes, a status code and a device id to a mesh bean, and can be built by copying an
 * existing bean's mesh fields.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.BlueMeshBean;

public class MeshSession extends BlueMeshBean {
    public byte[] rawData;
    public int status;
    public String deviceId;

    public MeshSession(){}

    public byte[] getRawData() {
        // Returns a clone, or null when unset.
        return rawData != null ? rawData.clone() : null;
    }

    public int getStatus() {
        return status;
    }

    /**
     * rawData, status and deviceId keep defaults: null, 0, null.
     */
    public MeshSession(BlueMeshBean bean){
        setMeshId(bean.getMeshId());
        setCode(bean.getCode());
        setPassword(bean.getPassword());
        setShare(bean.isShare());
        setLocalKey(bean.getLocalKey());
        setName(bean.getName());
        setPv(bean.getPv());
    }
}
