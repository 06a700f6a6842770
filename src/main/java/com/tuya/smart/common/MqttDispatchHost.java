package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;

/**
 * The MQTT protocol dispatcher that its result notifiers and device callbacks are made for.
 */
public class MqttDispatchHost {

    /** Hands a device's protocol message on to the SDK's event bus, where the device listeners take it. */
    public static void dispatchMessage(MqttDispatchHost host, int protocol, String devId, JSONObject data, boolean secure) {
        TuyaCommonUtils.postDeviceDataEvent(protocol, devId, data);
    }
}
