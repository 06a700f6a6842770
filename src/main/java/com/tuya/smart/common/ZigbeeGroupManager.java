/*
 * Exposes Zigbee group operations through one ZigbeeGroupDelegate. Add, delete and send all go
 * through operateGroupDevices with an operation code, while the device-list update builds its own
 * request on the delegate's Business object.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaZigbeeGroup;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.List;

public class ZigbeeGroupManager implements ITuyaZigbeeGroup {
    /**
     * updateGroupDeviceList posts this value as groupId; the no-argument constructor leaves it at
     * 0.
     */
    public long groupId;

    public ZigbeeGroupDelegate delegate;

    public ZigbeeGroupManager(long groupId) {
        this.groupId = groupId;
        delegate = new ZigbeeGroupDelegate();
    }

    @Override
    public void addDeviceToGroup(String nodeId, List<String> devIds, String groupId, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback) {
        // Add and delete differ only in the code passed, 0 here and 1 for delete. sendCommand
        // passes the caller's code through unchanged, so a 0 or 1 there makes the same call as
        // these.
        delegate.operateGroupDevices(nodeId, devIds, groupId, 0, callback);
    }

    @Override
    public void sendCommand(String nodeId, List<String> devIds, String groupId, int command, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback) {
        delegate.operateGroupDevices(nodeId, devIds, groupId, command, callback);
    }

    @Override
    public void delDeviceToGroup(String nodeId, List<String> devIds, String groupId, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback) {
        delegate.operateGroupDevices(nodeId, devIds, groupId, 1, callback);
    }

    @Override
    public void updateGroupDeviceList(long gid, List<String> deviceIds, IResultCallback iResultCallback) {
        Business business = delegate.business;
        GroupDeviceListUpdateListener listener = new GroupDeviceListUpdateListener(delegate, iResultCallback, this.groupId, deviceIds);
        TuyaApiParams params = new ApiParams("s.m.dev.group.relations.save", "3.0");
        params.setSessionRequire(true);
        // The groupId parameter comes from this object's field, while the gid argument goes only
        // into setGid.
        params.putPostData("groupId", this.groupId);
        params.putPostData("devIds", deviceIds.toArray());
        params.setGid(gid);
        business.asyncRequest(params, Boolean.class, listener);
    }

    public ZigbeeGroupManager() {
        delegate = new ZigbeeGroupDelegate();
    }
}
