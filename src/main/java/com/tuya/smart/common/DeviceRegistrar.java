package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;

/** The requests of a mesh device's pairing; a device that joined is registered for its messages. */
public class DeviceRegistrar extends Business {

    /** Subscribes the joined device's topic, so its reports reach the SDK. */
    public void register(String devId) {
        ITuyaMqttPlugin mqttPlugin = PluginManager.service(ITuyaMqttPlugin.class);
        if (mqttPlugin != null) {
            mqttPlugin.getMqttServerInstance().subscribe("smart/mb/in/" + devId, null);
        }
    }
}
