package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.SigMeshBean;

/** The answer to making a SIG mesh: the mesh the cloud made. */
public interface ISigMeshCreateCallback {
    void onSuccess(SigMeshBean sigMeshBean);

    void onError(String code, String error);
}
