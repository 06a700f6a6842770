/*
 * Handles the result of adding devices to a group. On success it updates the home relation cache
 * with the group's device ids, then calls the caller's callback; on error it only forwards the
 * code and message. The group id, device ids and callback all come from the GroupFetchListener
 * given to the constructor, so they must be set before the response arrives.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public class AddDevicesToGroupCallback implements ITuyaDataCallback {
    public final GroupFetchListener groupRequest;

    public AddDevicesToGroupCallback(GroupFetchListener builder) {
        this.groupRequest = builder;
    }

    @Override
    public void onSuccess(Object result) {
        GroupBean groupBean = (GroupBean) result;
        ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
        // The cache is updated only when the home plugin service is available, but the caller's
        // callback still fires either way.
        if (homePlugin != null) {
            IHomeCacheManager relationInstance = homePlugin.getRelationInstance();
            relationInstance.updateDeviceList(groupRequest.groupId, groupRequest.ids);
            for (String dId: (List<String>) groupRequest.ids) {
                homePlugin.getRelationInstance().addDevToGroup(groupRequest.groupId, dId);
            }
        }
        IResultCallback callback = groupRequest.callback;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(String s, String s1) {
        // The caller's onError is called with the error code and message.
        IResultCallback callback = groupRequest.callback;
        if (callback != null) {
            callback.onError(s, s1);
        }
    }
}
