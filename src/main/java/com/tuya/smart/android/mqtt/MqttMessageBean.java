package com.tuya.smart.android.mqtt;

import com.alibaba.fastjson.JSONObject;

/**
 * One MQTT message: its protocol number and its data.
 */
public class MqttMessageBean {
    private int protocol;
    private JSONObject data;

    public MqttMessageBean(int protocol, JSONObject data) {
        this.protocol = protocol;
        this.data = data;
    }

    public int getProtocol() {
        return protocol;
    }

    public JSONObject getData() {
        return data;
    }
}
