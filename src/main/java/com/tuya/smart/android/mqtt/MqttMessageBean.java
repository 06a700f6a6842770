package com.tuya.smart.android.mqtt;

import com.alibaba.fastjson.JSONObject;

/**
 * One message of the MQTT channel: its protocol number and its JSON body.
 */
public class MqttMessageBean {
    private final int protocol;
    private final JSONObject data;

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
