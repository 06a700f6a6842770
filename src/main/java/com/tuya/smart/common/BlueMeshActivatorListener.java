/*
 * Bridges mesh activation events to a MeshActivatorStatusChecker check callback, which the stored
 * callback is cast to. Failures are forwarded, steps are only logged, and success records and
 * registers the device before notifying.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.bluemesh.IBlueMeshActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

public class BlueMeshActivatorListener implements IBlueMeshActivatorListener {
    public final ActivatorCallback callback;

    public BlueMeshActivatorListener(BlueMeshActivatorHolder holder, ActivatorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String code, String error) {
        if (callback != null) {
            ((MeshActivatorStatusChecker.CheckCallback) callback).activationCallback.onError(code, error);
        }
    }

    @Override
    public void onStep(String step, Object data) {
        L.d("CheckDeviceActivatorStatus", "step: " + step + "devId" + data);
    }

    @Override
    public void onSuccess(DeviceBean deviceBean) {
        if (callback != null) {
            MeshActivatorStatusChecker.CheckCallback checkCallback = (MeshActivatorStatusChecker.CheckCallback) callback;
            // The device is stored under its MAC and registered before onSuccess fires, so the
            // listener already finds it in deviceMap.
            checkCallback.owner.deviceMap.put(checkCallback.deviceInfo.getMacAdress(), deviceBean);
            new DeviceRegistrar().register(deviceBean.getDevId());
            checkCallback.activationCallback.onSuccess();
        }
    }
}
