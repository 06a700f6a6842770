package com.tuya.smart.interior.mqtt;

import com.alibaba.fastjson.JSONObject;

/**
 * Told of the device messages that the MQTT dispatcher parses: the local key of a topic's device, whether a
 * frame's sequence numbers were seen before, a message's protocol and content, or why it was refused.
 */
public interface MqttMessageRespParseListener {
    String getLocalKey(String topic);

    boolean isDataUpdated(String devId, int s, int o);

    void onMqttDpReceivedSuccess(String devId, int protocol, JSONObject message);

    void onMqttDpReceivedError(String devId, String code, String message);
}
