/*
 * Once a group is fetched, posts a DeviceListenerHost$GroupRunnable onto the owner's handler. The
 * runnable carries the cache, the requested group id, the returned bean id and the constant 1, so
 * the follow-up runs on that handler's thread.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.concurrent.CopyOnWriteArrayList;

public class GroupIdCallback2 implements ITuyaDataCallback {

    public final DeviceListenerHost owner;
    public final CopyOnWriteArrayList cache;
    public final long groupId;

    public GroupIdCallback2(DeviceListenerHost owner, long groupId, CopyOnWriteArrayList cache) {
        this.owner = owner;
        this.groupId = groupId;
        this.cache = cache;
    }

    @Override
    public void onSuccess(Object o) {
        GroupBean groupBean = (GroupBean) o;

        DeviceListenerHost owner = this.owner;
        long groupId = this.groupId;

        // getId yields a boxed Long, passed along as is next to the requested groupId.
        Long id = groupBean.getId();
        CopyOnWriteArrayList cache = this.cache;

        owner.handler.post(new DeviceListenerHost$GroupRunnable(owner, cache, groupId, id, 1));
    }

    /**
     * Nothing is posted on error, so no runnable runs for a failed fetch.
     */
    @Override
    public void onError(String errorCode, String errorMessage) {

    }
}
