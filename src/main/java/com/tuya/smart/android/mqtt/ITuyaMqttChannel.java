package com.tuya.smart.android.mqtt;

/**
 * The app's MQTT channel: the listeners registered hear each message it brings.
 */
public interface ITuyaMqttChannel {
    void registerMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener);

    void unRegisterMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener);
}
