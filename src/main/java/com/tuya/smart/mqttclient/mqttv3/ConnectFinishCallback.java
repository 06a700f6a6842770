package com.tuya.smart.mqttclient.mqttv3;

/** Told when the MQTT client's connect attempt ends; the connection holder keeps it (no member called yet). */
public interface ConnectFinishCallback {
}
