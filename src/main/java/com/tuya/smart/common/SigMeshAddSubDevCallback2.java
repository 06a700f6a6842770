/*
 * Handles the result of adding one searched device during a batch mesh activation. A failure goes
 * back to the activator along with the device and the error. A success records the device and
 * marks the activator's shared result data as successful, with an end time in seconds. It then
 * logs that event, passes the MAC and device bean to the listener, and finishes the batch once the
 * number of succeeded devices reaches the number of device items.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class SigMeshAddSubDevCallback2 implements IAddSubDevCallback {
    public final SigMeshBatchActivatorImpl activator;
    public final SigMeshSearchDeviceBean searchBean;

    public SigMeshAddSubDevCallback2(SigMeshBatchActivatorImpl activator, SigMeshSearchDeviceBean searchDeviceBean) {
        this.activator = activator;
        this.searchBean = searchDeviceBean;
    }

    @Override
    public void onError(String errorCode, String s1) {
        activator.onDeviceActivated(searchBean, errorCode, s1);
    }

    @Override
    public void onSuccess(DeviceBean bean) {
        SigMeshSearchDeviceBean searchBean = this.searchBean;
        activator.succeededDevices.add(searchBean);
        String mac = searchBean.getMacAdress();
        L.d("SigBatchActivatorBase", "onPerSuccess() called with: mac = [" + mac + "], bean = [" + bean + "]");

        // resultData is shared across the batch, so an error message left by an earlier failure is
        // removed here to keep it out of this success event.
        activator.resultData.put("result", "success");
        activator.resultData.remove("errorMsg");
        activator.resultData.put("endTime", String.valueOf(System.currentTimeMillis() / 1000l));

        TuyaCommonUtils.logEvent("e6b5236772babeeddbe2f95e5b760eae", activator.resultData);

        if (activator.activatorListener != null) {
            activator.activatorListener.onSuccess(mac, bean);
        }

        // all devices have been activated
        if (activator.succeededDevices.size() >= activator.deviceItems.size()) {
            activator.onGroupActivatorFinish();
        }
    }
}
