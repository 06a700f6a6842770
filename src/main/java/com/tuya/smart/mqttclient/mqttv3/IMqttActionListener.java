package com.tuya.smart.mqttclient.mqttv3;

/**
 * Told when an action handed to the MQTT client has been done or has failed.
 */
public interface IMqttActionListener {
    void onSuccess(IMqttToken asyncActionToken);

    void onFailure(IMqttToken asyncActionToken, Throwable exception);
}
