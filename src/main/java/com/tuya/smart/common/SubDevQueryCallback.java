/*
 * Logs the result of a sub-device query under the mqtt protocol tag. Success logs a fixed line,
 * and errors log only the message, not the code.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class SubDevQueryCallback implements ITuyaDataCallback<DeviceBean> {

    public SubDevQueryCallback(DeviceListenerHost host) {

    }

    @Override
    public void onSuccess(DeviceBean dev) {
        L.d("mqtt protocol", "querySubDev success");
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        L.d("mqtt protocol", "errormsg=" + errorMsg);
    }
}
