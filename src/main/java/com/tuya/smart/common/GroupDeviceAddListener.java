/*
 * Handles the server reply to adding devices to a group. Errors go straight to the caller's
 * callback. On success, each device the reply marks as checked is recorded in the home plugin's
 * group relations before the caller receives the group. When no callback was given, nothing runs,
 * including the relation update.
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

public class GroupDeviceAddListener implements Business.ResultListener<ArrayList<GroupDeviceRespBean>> {
    public final ITuyaDataCallback callback;
    public final GroupBean group;

    /**
     * The manager argument is not stored; only the callback and the group are used later.
     */
    public GroupDeviceAddListener(DeviceDataManager manager, ITuyaDataCallback callback, GroupBean groupBean) {
        this.callback = callback;
        this.group = groupBean;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, ArrayList<GroupDeviceRespBean> result, String apiName) {
        ITuyaDataCallback iTuyaDataCallback = this.callback;
        if (iTuyaDataCallback != null) {
            iTuyaDataCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, ArrayList<GroupDeviceRespBean> result, String apiName) {
        ITuyaDataCallback iTuyaDataCallback = this.callback;
        if (iTuyaDataCallback != null) {
            // The plugin is looked up once per reply; if it is missing, the loop records nothing,
            // but the caller still gets onSuccess.
            ITuyaHomePlugin plugin = PluginManager.service(ITuyaHomePlugin.class);
            // Only checked entries are added: a reply with three beans, two of them checked, adds
            // two device ids under group.getId().
            for (GroupDeviceRespBean bean : result) {
                if (plugin != null && bean.isChecked()) {
                    plugin.getRelationInstance().addDevToGroup(group.getId(), bean.getDevId());
                }
            }
            iTuyaDataCallback.onSuccess(group);
        }
    }
}
