package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.IResultCallback;

import unnamed.MqttPublishRequest;

/** The MQTT plugin's connection: a message published to a device, a topic subscribed to. */
public interface ITuyaMqttServer {
    void publishDevice(MqttPublishRequest request, IResultCallback callback);

    void subscribe(String topic, IResultCallback callback);
}
