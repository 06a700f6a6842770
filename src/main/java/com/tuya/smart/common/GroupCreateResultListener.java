/*
 * Handles the server reply to a group-creation request by recording the new group locally, then
 * telling the caller. On success the returned group is stamped with the response time and cached
 * in GroupCache. If the home plugin is available, the group is linked to homeId and each device id
 * is attached to it. A group-list-changed event is posted before the caller's callback gets the
 * new group id. Failures pass the response's error code and message through to the callback.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.device.bean.GroupRespBean;

import java.util.List;

public class GroupCreateResultListener implements Business.ResultListener<GroupRespBean> {
    public final ITuyaResultCallback callback;
    public final long homeId;
    public final List deviceIds;

    public GroupCreateResultListener(DeviceHolder deviceHolder, ITuyaResultCallback callback, long homeId, List deviceIds) {
        this.callback = callback;
        this.homeId = homeId;
        this.deviceIds = deviceIds;
    }
    @Override
    public void onFailure(BusinessResponse businessResponse, GroupRespBean groupRespBean, String s) {
        // As in onSuccess, a null callback is ignored.
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode() ,businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, GroupRespBean groupRespBean, String s) {
        // A null bean skips everything, including the callback, so the caller hears nothing.
        if (groupRespBean != null) {
            groupRespBean.setResptime(businessResponse.getT());
            GroupCache.getInstance().groups.put(groupRespBean.getId(), groupRespBean);
            // Without the home plugin, home and device relations are skipped, but the cache, event
            // and callback still proceed.
            ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
            if (homePlugin != null) {
                homePlugin.getRelationInstance().addGroupToHome(homeId, groupRespBean.getId());
                homePlugin.getRelationInstance().updateDeviceList(groupRespBean.getId(), deviceIds);
                // Each entry is cast to String, so deviceIds must hold only String ids.
                for (Object devId : deviceIds) {
                    homePlugin.getRelationInstance().addDevToGroup(groupRespBean.getId(), (String)devId);
                }
            }
            // Posted after the cache and relations are updated so listeners see the new group.
            CommonUtils.postGroupDeviceListChanged();
            if(callback != null ) {
                callback.onSuccess(groupRespBean.getId());
            }
        }
    }
}
