package com.tuya.smart.camera.wifiswitch.model;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mqtt.MqttMessageBean;

/**
 * The camera's replies on the MQTT channel carry {@code data: {respType, data}}; other messages of
 * the channel (notices, reports) are not the Wi-Fi switch's.
 */
final class WifiReply {
    private WifiReply() {
    }

    static JSONObject of(MqttMessageBean message) {
        JSONObject data = message.getData();
        if (data == null || !(data.get("data") instanceof JSONObject)) {
            return null;
        }
        return data.getJSONObject("data").containsKey("respType") ? data : null;
    }
}
