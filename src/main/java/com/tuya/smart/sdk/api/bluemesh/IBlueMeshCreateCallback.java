package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.BlueMeshBean;

/** The answer to making a BLE mesh: the mesh the cloud made. */
public interface IBlueMeshCreateCallback {
    void onSuccess(BlueMeshBean blueMeshBean);

    void onError(String code, String error);
}
