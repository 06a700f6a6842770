package com.tuya.smart.android.mqtt;

/**
 * The user's MQTT channel: who hears the messages pushed to it.
 */
public interface ITuyaMqttChannel {
    void registerMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener);

    void unRegisterMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener);
}
