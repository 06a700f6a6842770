package com.tuya.smart.interior.mqtt;

/**
 * Told the data of a flow message that arrived on a device's MQTT topic, once decoded with the device's local key.
 */
public interface MqttFlowRespParseListener {
    /** The local key of the device of this topic id; empty when the device is unknown. */
    String getLocalKey(String topicId);

    /** data: the decoded payload, or null when it was short, damaged or could not be decrypted. */
    void onSuccess(String topic, byte[] data);
}
