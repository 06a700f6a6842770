/*
 * Handles the server response to a group device request: on success it records each checked device
 * as a member of the group through the home plugin, then hands the group to the caller's callback;
 * on failure it forwards the response's error code and message.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;

public class GroupSimpleCallback implements Business.ResultListener {

    public final ITuyaDataCallback callback;
    public final GroupBean group;

    public GroupSimpleCallback(DeviceDataManager dataManager, ITuyaDataCallback callback, GroupBean group) {
        this.callback = callback;
        this.group = group;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object o, String s) {
        ArrayList<GroupDeviceRespBean> groupDeviceRespBeans = (ArrayList<GroupDeviceRespBean>) o;
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
        ArrayList<GroupDeviceRespBean> groupDeviceRespBeans = (ArrayList<GroupDeviceRespBean>) o;
        if (callback != null) {
            ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
            // Nothing is recorded when no callback is given, and a missing home plugin skips the
            // recording but still reports success.
            for (GroupDeviceRespBean bean : groupDeviceRespBeans) {
                if (homePlugin != null && bean.isChecked()) {
                    homePlugin.getRelationInstance().addDevToGroup(group.getId(), bean.getDevId());
                }
            }
            // Reported after the loop, so every checked device has been added before the caller
            // sees the group.
            callback.onSuccess(group);
        }
    }
}
