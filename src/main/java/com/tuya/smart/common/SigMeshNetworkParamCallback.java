/*
 * Command callback that ignores success and only logs failures with their code and message; the
 * activator passed to the constructor is not kept.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class SigMeshNetworkParamCallback implements CallbackHolder.CommandCallback {

    public SigMeshNetworkParamCallback(SigBatchActivatorBase sigMeshBatchActivatorImpl) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(String code, String error) {
        L.e("SigMeshBatchActivatorIm", "step4UpdateNetworkParam onFailure() called with: code = [" + code + "], error = [" + error + "]");
    }
}
