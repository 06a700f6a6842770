/*
 * Wraps a caller's IAddSubDevCallback for one SIG mesh device being registered with the cloud. An
 * error is logged and forwarded as code 210026, with the original error code as its message. On
 * success the new device id is passed to a fresh DeviceRegistrar before the caller is told.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class SigMeshAddSubDevCallback implements IAddSubDevCallback {
    public final SigMeshSearchDeviceBean device;
    public final IAddSubDevCallback callback;

    public SigMeshAddSubDevCallback(SigBatchActivatorBase activator, SigMeshSearchDeviceBean device, IAddSubDevCallback callback){
        this.device = device;
        this.callback = callback ;
    }

    @Override
    public void onError(String errorCode, String error) {
        L.e("SigMeshBatchActivatorIm", "registerToCloud errorCode:" + errorCode + " , error : " + error);
        callback.onError("210026", errorCode);
    }

    @Override
    public void onSuccess(DeviceBean devBean) {
        L.d("SigMeshBatchActivatorIm", "registerToCloud onSuccess devBean:name" + devBean.getName() + "  mac:" + device.getMacAdress());
        // register runs before the wrapped callback, so the caller sees success only after
        // register returns.
        new DeviceRegistrar().register(devBean.getDevId());
        callback.onSuccess(devBean);
    }
}
