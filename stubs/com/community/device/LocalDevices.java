/*
 * Stands in for the devices of the residents' homes (Wi-Fi plugs, lights, sensors), which can't be had: each
 * device of the data file (stubs/cloud-data.json, "devices") keeps its data points; an online one takes the data
 * points published to it (protocol 5) and reports what it now holds (protocol 4), as a device does through the
 * broker. An offline device, or an id no device has, hears nothing. What a device last reported is what the cloud
 * replacement answers for it (dps). A device that pairing binds joins them with the data points it paired with (add);
 * the devices start over from the data file with each new cloud (reset).
 */
package com.community.device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class LocalDevices {
    public static final int PROTOCOL_PUBLISH = 5;
    public static final int PROTOCOL_REPORT = 4;

    private static Map<String, JSONObject> devices;

    private static synchronized Map<String, JSONObject> devices() {
        if (devices == null) {
            devices = new HashMap<>();
            for (Object device : load()) {
                JSONObject copy = (JSONObject) JSON.toJSON(device);
                devices.put(copy.getString("devId"), copy);
            }
        }
        return devices;
    }

    /** The devices start over from the data file, as a new cloud replacement does. */
    public static synchronized void reset() {
        devices = null;
    }

    /** A device that pairing bound (devId, isOnline, dps) is a device like the others from now on. */
    public static synchronized void add(JSONObject device) {
        devices().put(device.getString("devId"), JSON.parseObject(device.toJSONString()));
    }

    /** The data points the device last reported, or null for an id no device has. */
    public static synchronized JSONObject dps(String devId) {
        JSONObject device = devices().get(devId);
        return device == null ? null : new JSONObject(new HashMap<>(device.getJSONObject("dps")));
    }

    /** The devices of the data file as it gives them (the camera stand-ins load theirs from it too). */
    public static JSONArray load() {
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs", "cloud-data.json")), StandardCharsets.UTF_8);
            return JSON.parseObject(text).getJSONArray("devices");
        } catch (Exception e) {
            throw new IllegalStateException("no device data", e);
        }
    }

    /**
     * Hands a message to the device it is sent to; the device's report, if it makes one, goes to report
     * (JSON: devId, dps).
     */
    public static void receive(String devId, int protocol, Map<String, Object> data, Consumer<JSONObject> report) {
        JSONObject changed;
        synchronized (LocalDevices.class) {
            JSONObject device = devices().get(devId);
            if (device == null || !device.getBooleanValue("isOnline") || protocol != PROTOCOL_PUBLISH) {
                return;
            }
            JSONObject dps = device.getJSONObject("dps");
            Object sent = data.get("dps");
            changed = sent instanceof Map ? new JSONObject((Map<String, Object>) sent) : new JSONObject();
            changed.keySet().retainAll(dps.keySet());
            dps.putAll(changed);
        }
        JSONObject message = new JSONObject();
        message.put("devId", devId);
        message.put("dps", changed);
        report.accept(message);
    }
}
