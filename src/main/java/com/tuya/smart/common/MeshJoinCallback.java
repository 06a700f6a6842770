/*
 * Handles the server response to adding a sub-device under a mesh parent: on success it takes the
 * new device id and asks a fresh device data cache manager to fetch that sub-device under the
 * stored parent id, passing control on to an AddSubDevDataCallback built from this object.
 * Failures forward the response's error code and message.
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

public class MeshJoinCallback implements Business.ResultListener {
    public final IAddSubDevCallback callback;
    public final String parentId;

    public MeshJoinCallback(BlueMeshModel2 model, IAddSubDevCallback callback, String parentId) {
        this.callback = callback;
        this.parentId = parentId;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object o, String s) {
        DeviceRespBean resp = (DeviceRespBean) o;
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
        DeviceRespBean resp = (DeviceRespBean) o;
        final String subDevId = resp.getDevId();
        final ITuyaDeviceDataCacheManager tuyaDeviceDataCacheManager = PluginManager.service(ITuyaDevicePlugin.class)
                .newTuyaDeviceDataCacheManager();
        // Without a cache manager or a device id there is nothing to look up, so the caller gets a
        // fixed error code instead.
        if (tuyaDeviceDataCacheManager == null || TextUtils.isEmpty(subDevId)) {
            if (callback != null) {
                callback.onError("210026", "subDevId is empty");
            }
            return;
        }

        tuyaDeviceDataCacheManager.getSubDev(parentId, subDevId, new AddSubDevDataCallback(this));
    }
}
