/*
 * Handles the cloud reply to adding a mesh sub-device. On success it takes the new device id from
 * the DeviceRespBean and asks a newly created device data cache manager to load that sub-device
 * under meshId, with SubDevAddCallback taking over from there. On failure, or when no id can be
 * used, it reports an error to the IAddSubDevCallback.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;

public class SubDevAddListener implements Business.ResultListener {
    public final IAddSubDevCallback callback;
    public final String meshId;


    /**
     * host is not stored.
     */
    public SubDevAddListener(BlueMeshModel2 host, IAddSubDevCallback callback, String meshId) {
        this.callback = callback;
        this.meshId = meshId;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object result, String apiName) {
        DeviceRespBean bean = (DeviceRespBean) result;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object result, String apiName) {
        DeviceRespBean bean = (DeviceRespBean) result;
        String subDevId = bean.getDevId();
        ITuyaDeviceDataCacheManager cacheManager = PluginManager.service(ITuyaDevicePlugin.class).newTuyaDeviceDataCacheManager();
        // Both a cache manager and a non-empty id are needed. If either is missing, the callback
        // gets 210026 with the same message, even when only the manager is null.
        if (cacheManager != null && !TextUtils.isEmpty(subDevId)) {
            cacheManager.getSubDev(meshId, subDevId, new SubDevAddCallback(this));
        } else {
            if (callback != null) {
                callback.onError("210026", "subDevId is empty");
            }
        }
    }
}
