/*
 * Command callback for the add-address step that only writes log lines and changes no state.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.L;

/**
 * Logs the outcome of the fast add-address step for a device.
 **/
public class SigMeshAddressCallback implements CallbackHolder.CommandCallback {

    /**
     * Read only for its MAC in the success log line.
     */
    public final SigMeshSearchDeviceBean deviceBean;

    /**
     * The controller argument is accepted but not stored.
     */
    public SigMeshAddressCallback(SigBatchActivatorBase candidateDeviceController
            , SigMeshSearchDeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    @Override
    public void onSuccess() {
        L.i("SigMeshBatchActivatorIm", "step1fastAddAddressAction onSuccess: deviceBean mac= " + deviceBean.getMacAdress());
    }

    @Override
    public void onFailure(String s, String s1) {
        // Unlike the success path, this logs at debug level and leaves out the device MAC.
        L.d("SigMeshBatchActivatorIm", "step1fastAddAddressAction onFailure() code = [" + s + "], error = [" + s1 + "]");
    }
}
