/*
 * Receives a group bean from a data request and posts a task on the owner's handler. The task
 * carries the listener list, the requested group id, the returned bean's id and the fixed value 2,
 * so listeners are notified on that handler's thread rather than the callback's.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.concurrent.CopyOnWriteArrayList;

public class GroupIdCallback implements ITuyaDataCallback {

    public final DeviceListenerHost owner;
    public final long groupId;
    public final CopyOnWriteArrayList listeners;

    public GroupIdCallback(DeviceListenerHost owner, long groupId, CopyOnWriteArrayList listeners) {
        this.owner = owner;
        this.groupId = groupId;
        this.listeners = listeners;
    }

    @Override
    public void onSuccess(Object result) {
        GroupBean groupBean = (GroupBean) result;
        this.owner.handler.post(new DeviceListenerHost$GroupResultTask(this.owner, this.listeners, this.groupId, groupBean.getId(), 2));
    }

    @Override
    public void onError(String errorCode, String errorMsg) {

    }
}
