package com.tuya.smart.mqttclient.mqttv3;

/**
 * The token of a message handed to the MQTT client for delivery.
 */
public interface IMqttDeliveryToken {
}
