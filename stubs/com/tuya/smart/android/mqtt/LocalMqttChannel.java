/*
 * Stands in for the SDK's MQTT connection to the cloud's broker, which can't be had: the user's retained
 * channel as a list of listeners, each message handed to them as the broker would push it.
 */
package com.tuya.smart.android.mqtt;

import java.util.List;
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
}
