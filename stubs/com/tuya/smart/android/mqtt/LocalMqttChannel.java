/*
 * Stands in for the SDK's MQTT connection to the cloud's broker, which can't be had: the user's retained
 * channel as a list of listeners, each message handed to them as the broker would push it; the connection
 * (common's MqttConnection) publishes a device's messages on its topic (smart/mb/out/<devId>) to the device
 * stand-ins (LocalDevices), and what a device reports arrives, as the broker's bytes, on its topic
 * (smart/mb/in/<devId>) to the SDK's message listener, on the main thread, once that topic is subscribed.
 */
package com.tuya.smart.android.mqtt;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.community.device.LocalDevices;
import com.tuya.smart.common.MqttActionCallback;
import com.tuya.smart.common.MqttConnection;
import com.tuya.smart.mqttclient.mqttv3.IMqttDeliveryToken;
import com.tuya.smart.sdk.api.IResultCallback;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public class LocalMqttChannel implements ITuyaMqttChannel, MqttConnection {
    /** The topic a device takes its messages on, followed by its id. */
    public static final String DEVICE_OUT = "smart/mb/out/";
    /** The topic a device's reports arrive on, followed by its id. */
    public static final String DEVICE_IN = "smart/mb/in/";

    private final List<ITuyaMqttRetainChannelListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> topics = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private BiConsumer<String, byte[]> messageListener;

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

    /** The SDK's listener of what arrives on the subscribed topics: the topic and the message's bytes. */
    public void setMessageListener(BiConsumer<String, byte[]> listener) {
        messageListener = listener;
    }

    /** The message goes to the device on its topic: its protocol, the time and the data. */
    @Override
    public void sendDeviceMqttMessage(String devId, Map<String, Object> data, int protocol, IResultCallback callback) {
        JSONObject message = new JSONObject();
        message.put("protocol", protocol);
        message.put("t", System.currentTimeMillis() / 1000);
        message.put("data", data);
        publish(DEVICE_OUT + devId, message.toJSONString().getBytes(StandardCharsets.UTF_8), 1, false,
                callback == null ? null : new MqttActionCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(String code, String error) {
                        callback.onError(code, error);
                    }
                });
    }

    @Override
    public void connect() {
    }

    @Override
    public void subscribeAll(String[] topics, int[] qosLevels, MqttActionCallback callback) {
        Collections.addAll(this.topics, topics);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void subscribe(String topic, MqttActionCallback callback) {
        subscribeAll(new String[]{topic}, new int[]{1}, callback);
    }

    /**
     * The broker takes the message; the device whose topic it is hears it if it is there and online, and its
     * report arrives on the device's topic.
     */
    @Override
    public IMqttDeliveryToken publish(String topic, byte[] bytes, int qos, boolean retained, MqttActionCallback callback) {
        if (topic.startsWith(DEVICE_OUT)) {
            String devId = topic.substring(DEVICE_OUT.length());
            JSONObject message = JSONObject.parseObject(new String(bytes, StandardCharsets.UTF_8));
            Handler main = new Handler(Looper.getMainLooper());
            LocalDevices.receive(devId, message.getIntValue("protocol"), message.getJSONObject("data"), report -> {
                JSONObject reported = new JSONObject();
                reported.put("protocol", LocalDevices.PROTOCOL_REPORT);
                reported.put("t", System.currentTimeMillis() / 1000);
                reported.put("data", report);
                main.post(() -> arrive(DEVICE_IN + devId, reported.toJSONString().getBytes(StandardCharsets.UTF_8)));
            });
        }
        if (callback != null) {
            callback.onSuccess();
        }
        return new IMqttDeliveryToken() {
        };
    }

    private void arrive(String topic, byte[] bytes) {
        BiConsumer<String, byte[]> listener = messageListener;
        if (listener != null && topics.contains(topic)) {
            listener.accept(topic, bytes);
        }
    }

    @Override
    public void close() {
        topics.clear();
    }

    @Override
    public boolean isRealConnect() {
        return true;
    }
}
