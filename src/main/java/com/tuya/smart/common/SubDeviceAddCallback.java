/*
 * After a sub-device is added, saves a server-side record for it and then reports success to the
 * parent's callback; errors from the add pass straight through. The parent's type flag picks the
 * record: either a relation between the device and the local id, or a local_group_id property
 * holding the group id.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 子设备添加
 */
public class SubDeviceAddCallback implements IAddSubDevCallback {
    public final AddGroupCallbackImpl parent;
    public final String localId;
    public final String groupId;

    public SubDeviceAddCallback(AddGroupCallbackImpl addGroupCallbackImpl, String localId, String groupId) {
        this.parent = addGroupCallbackImpl;
        this.localId = localId;
        this.groupId = groupId;
    }

    @Override
    public void onError(String code, String msgCn) {
        parent.callback.onError(code, msgCn);
    }

    @Override
    public void onSuccess(DeviceBean bean) {

        if (parent.type) {
            Business business = new DeviceRegistrar();
            TuyaApiParams params = new ApiParams("tuya.m.sig.ir.local.id.relation.save", "1.0");
            params.putPostData("devId", bean.getDevId());
            params.putPostData("localId", localId);
            params.setSessionRequire(true);
            // No listener is given, so the save's result is never checked, and the success report
            // below does not wait for it.
            business.asyncRequest(params, Boolean.class, null);
        } else {
            //保存本地组 id
            Business business = new DeviceRegistrar();
            // The new device's id is sent as both gwId and devId.
            String gwId = bean.getDevId();
            String devId = bean.getDevId();
            TuyaApiParams params = new ApiParams("s.m.dev.property.save", "1.0");
            params.putPostData("gwId", gwId);
            params.putPostData("devId", devId);
            params.putPostData("code", "local_group_id");
            params.putPostData("value", groupId);
            params.setSessionRequire(true);
            business.asyncRequest(params, Boolean.class, null);
        }
        // This runs right after either save request is queued, whatever its eventual outcome.
        parent.callback.onSuccess();
    }
}
