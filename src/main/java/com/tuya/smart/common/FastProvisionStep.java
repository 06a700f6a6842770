/*
 * Callback for the fast-provision data step. On success it waits 3 seconds on the activator's
 * handler and then confirms provisioning data with two 0xff bytes.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class FastProvisionStep implements CallbackHolder.CommandCallback {

    public final SigMeshBatchActivatorImpl activator;

    public FastProvisionStep(SigMeshBatchActivatorImpl sigMeshActivator) {
        this.activator = sigMeshActivator;
    }

    @Override
    public void onFailure(String code, String error) {
        L.d("SigMeshBatchActivatorIm", "step2fastProvisionDataAction onFailure() called with: code = [" + code + "], error = [" + error + "]");
    }

    @Override
    public void onSuccess() {
        L.i("SigMeshBatchActivatorIm", "step2fastProvisionDataAction onSuccess: ");
        // The 3000 ms delay runs on activator.handler, so confirmProvisionData executes on that
        // handler's thread.
        activator.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activator.confirmProvisionData(new byte[]{(byte) 0xff, (byte) 0xff});
            }
        }, 3000);
    }
}
