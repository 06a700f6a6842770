package com.tuya.smart.android.mqtt;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.Map;

/**
 * The user's MQTT channel: who hears the messages pushed to it.
 */
public interface ITuyaMqttChannel {
    void registerMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener);

    void unRegisterMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener);

    /** Sends a message of the given protocol to a device; the callback hears whether it was sent. */
    void sendDeviceMqttMessage(String devId, Map<String, Object> data, int protocol, IResultCallback callback);
}
