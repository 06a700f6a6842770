package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;

/** Data of a device, of a type: posted on the SDK's event bus. */
public class DeviceDataEvent {
    public int type;
    public String devId;
    public JSONObject data;

    public DeviceDataEvent(int type, String devId, JSONObject data) {
        this.type = type;
        this.devId = devId;
        this.data = data;
    }
}
