/*
 * Finishes a group creation. On success it records the task's device list for the group in the
 * home relation data, adds each device to the group, announces the change and reports the stored
 * success flag. On error it passes the code and message straight through.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

/**
 * 最终数据返回
 */
public class GroupCreateCallback implements ITuyaDataCallback<GroupBean> {
    public final GroupQueryListener groupCreateTask;
    public final Boolean success;

    public GroupCreateCallback(GroupQueryListener task, Boolean success) {
        groupCreateTask = task;
        this.success = success;
    }

    @Override
    public void onSuccess(GroupBean result) {
        ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
        // Without the home plugin the relation data is left as it is, but the change is still
        // posted and the caller is still told.
        if (null != homePlugin) {
            homePlugin.getRelationInstance().updateDeviceList(groupCreateTask.groupId, groupCreateTask.list);
            for (String str : (List<String>) groupCreateTask.list) {
                homePlugin.getRelationInstance().addDevToGroup(groupCreateTask.groupId, str);
            }
        }
        TuyaCommonUtils.postGroupDeviceListChanged();
        // The caller gets the flag given at construction, not the returned GroupBean.
        groupCreateTask.callback.onSuccess(success);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        groupCreateTask.callback.onError(errorCode, errorMessage);
    }
}
