package com.tuya.smart.android.mqtt;

import com.alibaba.fastjson.JSONObject;

/**
 * One MQTT message: its protocol number and its data.
 */
public class MqttMessageBean {
    private int protocol;
    private JSONObject data;
    private String dataId;

    public MqttMessageBean(int protocol, JSONObject data) {
        this.protocol = protocol;
        this.data = data;
    }

    public MqttMessageBean(int protocol, JSONObject data, String dataId) {
        this(protocol, data);
        this.dataId = dataId;
    }

    public int getProtocol() {
        return protocol;
    }

    public JSONObject getData() {
        return data;
    }

    /** The id the broker gave the message. */
    public String getDataId() {
        return dataId;
    }
}
