/*
 * Turns a server reply of device ids into DeviceBean objects for an ITuyaResultCallback. On
 * success each id is looked up in the device plugin's data instance, and ids with no bean there
 * are dropped, so the list handed on can be shorter than the reply or empty. On failure the
 * response's error code and message go to onError. A null callback silences both paths.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceListListener implements Business.ResultListener {
    public final ITuyaResultCallback callback;

    /**
     * The request argument is not stored; only the callback is kept.
     */
    public DeviceListListener(BusinessRequest2 businessRequest2, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object o, String s) {
        ArrayList<Object> devIds = (ArrayList<Object>) o;
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object o, String s) {
        // The success payload is cast to a list of id strings.
        ArrayList<String> devIds = (ArrayList<String>) o;
        List<DeviceBean> deviceBeans = new ArrayList<>();
        // If the device plugin service is unavailable, no lookups happen and the callback still
        // receives an empty list.
        ITuyaDevicePlugin iTuyaDevice = PluginManager.service(ITuyaDevicePlugin.class);
        if (iTuyaDevice != null) {
            for (String devId : devIds) {
                DeviceBean deviceBean = iTuyaDevice.getDataInstance().getDeviceBean(devId);
                if (deviceBean != null) {
                    deviceBeans.add(deviceBean);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(deviceBeans);
        }
    }
}
