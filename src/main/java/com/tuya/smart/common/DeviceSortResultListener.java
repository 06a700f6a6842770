/*
 * Applies the home display order returned by the server to cached groups and devices, then reports
 * success. Each item's bizType picks the group cache or the device data store. Items whose plugin
 * is absent, whose id is not cached, or whose type is neither group nor device are skipped without
 * error. The callback may be null; on failure it gets the response's error code and message.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.bean.DeviceSortResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.RoomItemType;

public class DeviceSortResultListener implements Business.ResultListener<ArrayList<DeviceSortResponseBean>> {
    public final GroupManager sortContext;
    public final IResultCallback callback;

    public DeviceSortResultListener(GroupManager sortContext, IResultCallback callback) {
        this.sortContext = sortContext;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceSortResponseBean> arrayList, String api) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceSortResponseBean> result, String api) {
        List<DeviceSortResponseBean> requestBeans = result;

        ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        ITuyaGroupPlugin iTuyaGroupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        for (DeviceSortResponseBean item : requestBeans) {
            // The plugin null check comes first, so with no group plugin a group item falls to the
            // device branch, fails the type test there and is skipped.
            if (iTuyaGroupPlugin != null && item.getBizType() == RoomItemType.GROUP.getType()) {
                // The group cache is keyed by a Long, so the bizId is converted before lookup; the
                // device lookup below uses it unchanged.
                GroupRespBean groupRespBean = iTuyaGroupPlugin.getGroupCacheInstance().getGroupRespBean(Long.valueOf(item.getBizId()));
                if (groupRespBean != null) {
                    groupRespBean.setHomeDisplayOrder(item.getHomeDisplayOrder());
                }
            } else if (iTuyaDevicePlugin != null && item.getBizType() == RoomItemType.DEVICE.getType()) {
                DeviceRespBean dev = iTuyaDevicePlugin.getDataInstance().getDevRespBean(item.getBizId());
                if (dev != null) {
                    dev.setHomeDisplayOrder(item.getHomeDisplayOrder());
                }
            }
        }

        // Success is reported even if some items matched nothing in the caches.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
