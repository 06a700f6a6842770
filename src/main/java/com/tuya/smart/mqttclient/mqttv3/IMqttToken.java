package com.tuya.smart.mqttclient.mqttv3;

/**
 * The token of an action handed to the MQTT client (connect, subscribe, disconnect), given to its listener.
 */
public interface IMqttToken {
}
