/*
 * Runs after a command has been sent and carries on validating a local mesh group. When the send
 * succeeds, it queries the device's local group state with a LocalGroupCheckRequest sized by the
 * config's block size. A VendorModelStatus reply has its element ids posted to the validate API
 * under the group id, and LocalIdsValidateListener handles the server's answer. A failed send, a
 * failed query or a reply of another type each end in onError on the optional result callback.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public class LocalGroupValidateCallback implements BleCommandSender2.CommandCallback {
    public final TuyaSigMeshLocalGroup owner;
    public final String deviceId;
    public final ConfigBase localGroupInfo;
    public final IResultCallback resultCallback;
    public final String groupId;

    public LocalGroupValidateCallback(TuyaSigMeshLocalGroup tuyaSigMeshLocalGroup, String str, ConfigBase configBase, IResultCallback iResultCallback, String str2) {
        this.owner = tuyaSigMeshLocalGroup;
        this.deviceId = str;
        this.localGroupInfo = configBase;
        this.resultCallback = iResultCallback;
        this.groupId = str2;
    }

    @Override
    public void onFailure(String str, String str2) {
        if (this.resultCallback != null) {
            this.resultCallback.onError(str, str2);
        }
    }

    @Override
    public void onSuccess() {
        new LocalGroupCheckRequest(this.deviceId, this.localGroupInfo.getBlockSize(), new ITuyaResultCallback<MeshMessageParser>() {
            @Override
            public void onSuccess(MeshMessageParser vendorModelParser) {
                // Only a VendorModelStatus carries the element ids the server needs; any other
                // parser type is reported as a generic error below.
                if (vendorModelParser instanceof VendorModelStatus) {
                    VendorModelStatus vendorModelStatus = (VendorModelStatus) vendorModelParser;
                    TuyaSigMeshLocalGroup owner = LocalGroupValidateCallback.this.owner;
                    String groupId = LocalGroupValidateCallback.this.groupId;
                    List<String> elementIds = vendorModelStatus.elementIds;
                    IResultCallback resultCallback = LocalGroupValidateCallback.this.resultCallback;
                    Business business = owner.business;
                    LocalIdsValidateListener listener = new LocalIdsValidateListener(owner, resultCallback, groupId);
                    TuyaApiParams params = new ApiParams("tuya.m.device.local.group.validate", "1.0");
                    params.setSessionRequire(true);
                    // The group id, not the device id, is sent as devId; the device id is used
                    // only for the local query.
                    params.putPostData("devId", groupId);
                    // The element ids travel as a JSON array string, for example ["1","2"] for two
                    // ids.
                    params.putPostData("localIds", JSON.toJSONString(elementIds));
                    params.putPostData("type", 3);
                    // The reply is read as a list of strings and handed to the listener, which
                    // holds the result callback.
                    business.asyncArrayList(params, String.class, listener);
                    return;
                }
                IResultCallback iResultCallback = LocalGroupValidateCallback.this.resultCallback;
                if (iResultCallback != null) {
                    iResultCallback.onError("error", "something wrong");
                }
            }

            @Override
            public void onError(String str, String str2) {
                if (LocalGroupValidateCallback.this.resultCallback != null) {
                    LocalGroupValidateCallback.this.resultCallback.onError(str, str2);
                }
            }
        });
    }
}
