/*
 * Handles the device info fetched after a device is activated. On success it logs the add time if
 * one is cached under the manager's token, notifies the manager's activator listener, then removes
 * message 1 from the manager's handler. Errors are only logged.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaCache;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceInfoCallback implements ITuyaDataCallback<DeviceBean> {

    public final TuyaLightningDevActiveManager activeManager;

    public DeviceInfoCallback(TuyaLightningDevActiveManager activeManager) {
        this.activeManager = activeManager;
    }

    @Override
    public void onSuccess(final DeviceBean result) {
        L.d("TuyaLightningDevActiveManager", "get device info from server success");
        // The cached value must be a Long, or the cast throws.
        Object time = TuyaCache.getInstance().getKey(activeManager.token);
        if (time != null) {
            TuyaCommonUtils.logDeviceAdd((Long) time, result.getDevId());
        }
        ITuyaSmartActivatorListener activatorListener = activeManager.activatorListener;
        if (activatorListener != null) {
            activatorListener.onActiveSuccess(result);
        }

        activeManager.handler.removeMessages(1);
    }

    @Override
    public void onError(String errorCode, final String errorMessage) {
        L.d("TuyaLightningDevActiveManager", "get device info from server error");
    }
}
