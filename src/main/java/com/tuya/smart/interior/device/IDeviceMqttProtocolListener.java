package com.tuya.smart.interior.device;

/**
 * Told of one kind of the devices' MQTT protocol messages, as its result bean.
 */
public interface IDeviceMqttProtocolListener<T> {
    void onResult(T result);
}
