/*
 * Reacts to a sub-device being added under a parent. After a successful add it logs the online
 * state and starts a sub-device query, and errors are ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class SubDevAddCallback2 implements ITuyaDataCallback<DeviceBean> {
    public final String devId;
    public final String parentId;

    public SubDevAddCallback2(DeviceListenerHost deviceListenerHost, String devId, String parentId) {
        this.devId = devId;
        this.parentId = parentId;
    }

    @Override
    public void onSuccess(DeviceBean result) {
        // The query below runs even when the result is null; only the log line depends on it.
        if (null != result) {
            L.d("mqtt protocol", "add: " + devId + "; subDevOnline:" + result.getIsOnline());
        }
        // 添加完子设备需要查询一下
        DeviceManager.getInstance().querySubDev(devId, parentId, new DeviceRefreshCallback(this));
    }

    /**
     * No query is made when adding fails.
     */
    @Override
    public void onError(String errorCode, String errorMessage) {

    }
}
