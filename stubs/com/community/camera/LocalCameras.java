/*
 * Stands in for the cameras of the residents' homes (video over P2P can't be had here): each device of the data
 * file (stubs/cloud-data.json, "devices") that has a "p2pId" is a camera with that id and session password
 * ("p2pKey"), online or not as the file says. A camera keeps its mute state and the recordings on its SD card
 * (none at the start; a test gives them with record()).
 */
package com.community.camera;

import com.alibaba.fastjson.JSONObject;
import com.community.device.LocalDevices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalCameras {
    private static Map<String, Camera> cameras;

    public static class Camera {
        public final String devId;
        public final String p2pId;
        public final String password;
        public boolean online;
        public int mute = 1;
        /** SD-card recordings: {start, end (seconds), event type}, in the order given. */
        public final List<long[]> recordings = new ArrayList<>();

        Camera(String devId, String p2pId, String password, boolean online) {
            this.devId = devId;
            this.p2pId = p2pId;
            this.password = password;
            this.online = online;
        }

        /** Puts a recording from start to end (seconds since 1970) of an event type on the camera's card. */
        public Camera record(long start, long end, int type) {
            recordings.add(new long[]{start, end, type});
            return this;
        }
    }

    public static synchronized Camera get(String devId) {
        if (cameras == null) {
            cameras = new HashMap<>();
            for (Object item : LocalDevices.load()) {
                JSONObject device = (JSONObject) item;
                if (device.containsKey("p2pId")) {
                    cameras.put(device.getString("devId"), new Camera(device.getString("devId"),
                            device.getString("p2pId"), device.getString("p2pKey"), device.getBooleanValue("isOnline")));
                }
            }
        }
        return devId == null ? null : cameras.get(devId);
    }
}
