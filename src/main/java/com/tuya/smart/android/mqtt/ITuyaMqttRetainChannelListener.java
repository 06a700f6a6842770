package com.tuya.smart.android.mqtt;

/**
 * Hears every message the MQTT channel brings the app, of any protocol.
 */
public interface ITuyaMqttRetainChannelListener {
    void onMessageReceived(MqttMessageBean mqttMessageBean);
}
