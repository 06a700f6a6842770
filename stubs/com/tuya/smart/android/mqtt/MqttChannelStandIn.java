/*
 * Stands in for the SDK's connection to the MQTT broker, which can't be had here: a channel that
 * hands each message published to it (by a test, as the broker would push it) to the listeners the
 * app registered, on the main thread.
 */
package com.tuya.smart.android.mqtt;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MqttChannelStandIn implements ITuyaMqttChannel {
    private static final MqttChannelStandIn INSTANCE = new MqttChannelStandIn();
    private final List<ITuyaMqttRetainChannelListener> listeners = new CopyOnWriteArrayList<>();

    private MqttChannelStandIn() {
    }

    public static MqttChannelStandIn getInstance() {
        return INSTANCE;
    }

    @Override
    public void registerMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unRegisterMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener) {
        listeners.remove(listener);
    }

    /** Delivers a message of the protocol with the JSON body to every listener. */
    public void publish(int protocol, String json) {
        final MqttMessageBean message = new MqttMessageBean(protocol, JSON.parseObject(json));
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ITuyaMqttRetainChannelListener listener : listeners) {
                listener.onMessageReceived(message);
            }
        });
    }
}
