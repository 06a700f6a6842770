package com.tuya.smart.android.mqtt;

import com.alibaba.fastjson.JSONObject;

/**
 * A message from the MQTT broker: its protocol number and its data.
 */
public class MqttMessageBean {
    private int protocol;
    private JSONObject data;

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
