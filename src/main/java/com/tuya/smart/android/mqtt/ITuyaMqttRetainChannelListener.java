package com.tuya.smart.android.mqtt;

/** Hears the messages of the MQTT retain channel. */
public interface ITuyaMqttRetainChannelListener {
    void onMessageReceived(MqttMessageBean messageBean);
}
