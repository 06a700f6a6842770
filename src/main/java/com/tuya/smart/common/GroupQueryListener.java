/*
 * Handles a group request's response. Failure forwards the error to the result callback. Success
 * casts the data to Boolean and loads the group with groupId through the DeviceManager group
 * manager, passing GroupCreateCallback this listener and that flag.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

public class GroupQueryListener implements Business.ResultListener {

    public final ITuyaResultCallback callback;
    public final long groupId;
    public final List list;

    /**
     * The host argument is not stored; list is kept for GroupCreateCallback to read, and callback
     * must be non-null because onFailure calls it directly.
     */
    public GroupQueryListener(DeviceHolder host, ITuyaResultCallback callback, long groupId, List list2) {
        this.callback = callback;
        this.groupId = groupId;
        this.list = list2;
    }

    @Override
    public void onFailure(BusinessResponse busiResp, Object aFalse, String s) {
        callback.onError(busiResp.getErrorCode(), busiResp.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse busiResp, Object aTrue, String s) {
        DeviceManager manager = DeviceManager.getInstance();
        GroupService iGroup = manager.groupManager;
        GroupCreateCallback callback2 = new GroupCreateCallback(this, (Boolean) aTrue);
        iGroup.getGroup(groupId, callback2);
    }
}
