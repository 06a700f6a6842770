/*
 * Handles the result of a group query held by a GroupQueryCallbackWrapper and acts on the first
 * group returned. Type 0 groups get a plain device list query, type 2 groups a mesh query that
 * adds the group's mesh id, and any other type goes straight to the wrapper's callback. The
 * follow-up callbacks receive the same data manager, callback and group bean, so they can finish
 * reporting the result.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public class GroupQueryCallback implements ITuyaDataCallback<List<GroupBean>> {

    public final GroupQueryCallbackWrapper wrapper;

    public GroupQueryCallback(GroupQueryCallbackWrapper groupQueryCallbackWrapper) {
        wrapper = groupQueryCallbackWrapper;
    }

    @Override
    public void onError(String s, String s1) {
        ITuyaDataCallback dataCallback = wrapper.callback;
        if (dataCallback != null) {
            wrapper.callback.onError(s, s1);
        }
    }

    @Override
    public void onSuccess(List<GroupBean> groupBeans) {
        ITuyaDataCallback callback = wrapper.callback;
        // An empty list or a null callback falls to the else branch, which reports "group is null"
        // only when a callback exists.
        if (callback != null && groupBeans.size() > 0) {
            // Only the first entry is used; a null first entry is reported as an error instead of
            // being dereferenced.
            if (groupBeans.get(0) == null) {
                wrapper.callback.onError("group", "group is null");
            } else {
                GroupBean groupBean = groupBeans.get(0);
                if (groupBean.getType() == 0) {
                    wrapper.dataManager.groupBusiness.queryGroupDeviceList(-1L, groupBean.getId(), groupBean.getProductId(),
                            new GroupDeviceListCallback(wrapper.dataManager, wrapper.callback, groupBean));
                } else if (groupBean.getType() == 2) {
                    wrapper.dataManager.groupBusiness.queryGroupDeviceList(-1L, groupBean.getId(), groupBean.getProductId(), groupBean.getMeshId(),
                            new MeshGroupDeviceListCallback(wrapper.dataManager, wrapper.callback, groupBean));
                } else {
                    wrapper.callback.onSuccess(groupBean);
                }
            }
        } else {
            if (wrapper.callback != null) {
                wrapper.callback.onError("group", "group is null");
            }
        }
    }
}
