package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;

/**
 * Told of a device message that the MQTT dispatcher parsed: its protocol and content.
 */
public interface ProvisioningListener {
    void onMqttDpReceived(int type, JSONObject data);
}
