/*
 * Shared MQTT retry-timing state reached through the single static instance. Resetting puts
 * retryTime back to its initial -1 and logs the new value.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class MqttTimeManager {
    public static final MqttTimeManager instance = new MqttTimeManager();

    public long retryTime = -1L;
    public long lastRetryTime;
    public void resetRetryTime() {
        this.retryTime = -1L;
        L.mqtt("MqttTimeManager","reset close RetryTime: "+retryTime);
    }

}
