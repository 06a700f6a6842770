package com.tuya.smart.mqttclient.mqttv3;

/**
 * A message sent or received over MQTT: its payload bytes.
 */
public class MqttMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
