/*
 * Turns the server's answer to a group device list request into converted group device beans and
 * hands them to a result callback. The second constructor puts a callback in front of the
 * caller's: it adds each checked device to the group in the home plugin's relation data, then
 * returns the group itself. Failures pass the server's error code and message straight to the
 * callback.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.ArrayList;

public class GroupDeviceListCallback implements Business.ResultListener<ArrayList<GroupDeviceRespBean>> {
    /**
     * May be null; both result methods then do nothing.
     */
    public final ITuyaResultCallback callback;

    public GroupDeviceListCallback(DeviceHolder deviceHolder, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The devices of a group that the device data manager asked for, answered as the group: each checked device
     * joins the group kept (as GroupDeviceAddListener does), then the caller has the group.
     */
    public GroupDeviceListCallback(DeviceDataManager dataManager, final ITuyaDataCallback<GroupBean> callback, final GroupBean groupBean) {
        this((DeviceHolder) null, new ITuyaResultCallback<ArrayList<GroupDeviceBean>>() {
            @Override
            public void onSuccess(ArrayList<GroupDeviceBean> groupDeviceBeans) {
                // Looked up once per answer; if no home plugin is registered, no device is added,
                // but the caller still gets the group.
                ITuyaHomePlugin plugin = PluginManager.service(ITuyaHomePlugin.class);
                for (GroupDeviceBean groupDeviceBean : groupDeviceBeans) {
                    // Unchecked devices are skipped, so only the devices marked as checked join
                    // the group.
                    if (plugin != null && groupDeviceBean.isChecked()) {
                        plugin.getRelationInstance().addDevToGroup(groupBean.getId(), groupDeviceBean.getDeviceBean().getDevId());
                    }
                }
                // Called after the loop, so the group is returned once, with the relation data
                // already updated.
                callback.onSuccess(groupBean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void onFailure(BusinessResponse response, ArrayList<GroupDeviceRespBean> groupRespBeans, String s) {
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, ArrayList<GroupDeviceRespBean> groupRespBeans, String s) {
        // A null list from the server calls neither onSuccess nor onError, so the caller hears
        // nothing in that case.
        if (callback != null && groupRespBeans != null) {
            ArrayList<GroupDeviceBean> result = new ArrayList<>();
            for (GroupDeviceRespBean bean : groupRespBeans) {
                // Beans that fail to convert come back as null and are dropped, so the result may
                // be shorter than the server's list, or empty.
                GroupDeviceBean newBean = TuyaCommonUtils.convertGroupDeviceBean(bean);
                if (newBean != null)
                    result.add(newBean);
            }
            callback.onSuccess(result);
        }
    }
}
