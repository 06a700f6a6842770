package com.tuya.smart.camera.ipccamerasdk.utils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.Map;

/** Camera messages to a device over the MQTT channel. */
public final class MqttServiceUtils {
    private MqttServiceUtils() {
    }

    /** Sends a protocol-308 message (a JSON object) to the device. */
    @SuppressWarnings("unchecked")
    public static void sendMQTT308Message(String devId, String data) {
        TuyaHomeSdk.getMqttChannelInstance().sendDeviceMqttMessage(devId, (Map<String, Object>) JSON.parse(data), 308, null);
    }
}
