/*
 * Stands in for the SDK's MQTT connection to the cloud's broker, which can't be had: the user's retained
 * channel as a list of listeners, each message handed to them as the broker would push it; a message sent to a
 * device goes to the device stand-ins (LocalDevices), whose reports come back on the main thread.
 */
package com.tuya.smart.android.mqtt;

import android.os.Handler;
import android.os.Looper;

import com.community.device.LocalDevices;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalMqttChannel implements ITuyaMqttChannel {
    private final List<ITuyaMqttRetainChannelListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void registerMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unRegisterMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener) {
        listeners.remove(listener);
    }

    /** Hands a message pushed to the channel to each listener. */
    public void deliver(MqttMessageBean message) {
        for (ITuyaMqttRetainChannelListener listener : listeners) {
            listener.onMessageReceived(message);
        }
    }

    /** The broker takes the message; the device it names hears it if it is there and online. */
    @Override
    public void sendDeviceMqttMessage(String devId, Map<String, Object> data, int protocol, IResultCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        LocalDevices.receive(devId, protocol, data,
                report -> main.post(() -> deliver(new MqttMessageBean(LocalDevices.PROTOCOL_REPORT, report))));
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
