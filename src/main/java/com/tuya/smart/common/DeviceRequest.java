/*
 * Base for requests sent to a device. The constructor copies a StorageInfo's values into request
 * fields, toHRequest turns the device id, type and payload into a hardware-protocol HRequest, and
 * each subclass decides how send delivers it.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.sdk.hardwareprotocol.bean.HRequest;

public abstract class DeviceRequest {

    public int type;

    public String devId;

    public final Object data;

    public int seq;

    public long timestamp;

    public final String subKey;

    public int retryCount;

    public int flags;

    public final String sessionTag;

    public DeviceRequest(StorageInfo storageInfo) {
        // The StorageInfo getters map onto differently named fields: for example, getName becomes
        // devId, getUrl becomes sessionTag and getType becomes retryCount.
        this.type = storageInfo.getCode();
        this.devId = storageInfo.getName();
        this.data = storageInfo.getData();
        this.sessionTag = storageInfo.getUrl();
        this.subKey = storageInfo.getMd5();
        this.seq = storageInfo.getVersion();
        this.retryCount = storageInfo.getType();
        this.timestamp = storageInfo.getTimestamp();
        this.flags = storageInfo.getStatus();
    }

    public HRequest toHRequest() {
        HRequest hRequest = new HRequest();
        hRequest.setDevId(devId);
        hRequest.setType(type);
        // WriteMapNullValue keeps null map entries in the JSON, and getBytes with no arguments
        // encodes with the platform default charset.
        hRequest.setData(JSONObject.toJSONString(data, SerializerFeature.WriteMapNullValue).getBytes());
        return hRequest;
    }
    public abstract void send(RequestCallback<HRequest> callback);
}
