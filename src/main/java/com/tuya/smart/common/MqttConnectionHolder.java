/*
 * Holds the pieces an MQTT connection is set up with: context, config, listeners, connection
 * parameters, retry count, notification and trace handler. It has no logic of its own.
 */
package com.tuya.smart.common;

import android.app.Notification;
import android.content.Context;

import com.tuya.sdk.mqttmanager.bean.MqttConfigBean;
import com.tuya.smart.mqtt.MqttTraceHandler;
import com.tuya.smart.mqttclient.mqttv3.ConnectFinishCallback;
import com.tuya.smart.mqttclient.mqttv3.IMqttActionListener;
import com.tuya.smart.mqttclient.mqttv3.MqttCallback;

public class MqttConnectionHolder {
    /**
     * context, mqttConfig and traceHandler have no getters. Since every field is public, callers
     * set and read all of them directly.
     */
    public Context context;
    public MqttConfigBean mqttConfig;
    public IMqttActionListener actionListener;
    public MqttCallback mqttCallback;
    public MqttConnectParams connectionParams;
    public int retryCount;
    public ConnectFinishCallback connectFinishCallback;
    public Notification notification;
    public MqttTraceHandler traceHandler;
    public TextProvider sessionListener;

    public IMqttActionListener getActionListener() {
        return actionListener;
    }

    public MqttCallback getMqttCallback() {
        return mqttCallback;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public ConnectFinishCallback getConnectFinishCallback() {
        return connectFinishCallback;
    }

    public Notification getNotification() {
        return notification;
    }

    public TextProvider getSessionListener() {
        return sessionListener;
    }

    public MqttConnectParams getConnectionParams() {
        return connectionParams;
    }
}
