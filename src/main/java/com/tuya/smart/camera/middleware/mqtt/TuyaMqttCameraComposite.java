/*
 * Keeps MQTT camera device controllers in a shared static map keyed by id; getChild returns null
 * for an unknown id, and remove drops an entry.
 */
package com.tuya.smart.camera.middleware.mqtt;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceController;

import java.util.HashMap;
import java.util.Map;

public final class TuyaMqttCameraComposite {
    public static Map<String, ITuyaMqttCameraDeviceController> mqttCameraMaps = new HashMap<>();

    public static void add(String id) {
    }

    public static ITuyaMqttCameraDeviceController getChild(String id) {
        return mqttCameraMaps.get(id);
    }

    public static void remove(String id) {
        mqttCameraMaps.remove(id);
    }
}
