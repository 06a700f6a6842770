package com.tuya.smart.android.mqtt;

/** The SDK's MQTT channel: its listeners hear the messages the broker sends the user. */
public interface ITuyaMqttChannel {
    void registerMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener);

    void unRegisterMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener);
}
