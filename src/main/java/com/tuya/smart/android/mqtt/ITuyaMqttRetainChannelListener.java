package com.tuya.smart.android.mqtt;

/**
 * Hears the messages the cloud pushes to the user's retained MQTT channel.
 */
public interface ITuyaMqttRetainChannelListener {
    void onMessageReceived(MqttMessageBean mqttMessageBean);
}
