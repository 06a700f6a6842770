package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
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

    /** Tells the cloud the firmware version a device now runs (after its upgrade), as the BLE upgrade does. */
    public void register(String devId, String version, Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.device.update", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        params.putPostData("softVer", version);
        asyncRequest(params, Boolean.class, listener);
    }
}
