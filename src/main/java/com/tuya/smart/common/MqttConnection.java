/*
 * Declares an MQTT connection's contract: connecting, subscribing to one or many topics,
 * publishing bytes at a QoS with a callback, closing, and reporting whether it is really
 * connected.
 */
package com.tuya.smart.common;

import com.tuya.smart.mqttclient.mqttv3.IMqttDeliveryToken;

public interface MqttConnection {
    void connect();

    void subscribeAll(String[] topics, int[] qosLevels, MqttActionCallback callback);

    IMqttDeliveryToken publish(String topic, byte[] bytes, int qos, boolean retained, MqttActionCallback callback);

    void subscribe(String webSocketName, MqttActionCallback callback);

    void close();

    boolean isRealConnect();
}
