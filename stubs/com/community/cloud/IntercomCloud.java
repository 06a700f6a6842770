/*
 * Stands in for the cloud's video intercom service: the door stations a room may call (a project's "intercoms",
 * each with the rooms it serves and whether it is online), calling one (a talk that stays open until it is
 * rejected or ends; a station in a talk is busy), its talk's state, opening its door (at most the station's
 * "openLimit" times from a room in one call or watch of it), talk records, a camera's P2P id and password, the
 * community's central machines ("centralMachines": free unless in a call) and the public cameras a room may watch
 * ("publicMonitors", groups of cameras by config).
 * Part of the cloud replacement (CloudServer); talks, openings and records are kept in memory.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class IntercomCloud {
    private static final String API = "tuya.industry.estate.app.";
    /** A talk's state as the app reads it: ringing, or rejected by the resident. */
    private static final String CALLING = "1";
    private static final String REJECTED = "2";

    static void register(CloudServer cloud) {
        cloud.apis.put(API + "call.list", call -> stations(cloud, call));
        cloud.apis.put(API + "cloudtalk.callVideoNumber", call -> callStation(cloud, call));
        cloud.apis.put(API + "cloudtalk.conversationStatus", call -> talkStatus(cloud, call));
        cloud.apis.put(API + "cloudtalk.reject", call -> end(cloud, call, REJECTED));
        cloud.apis.put(API + "cloudtalk.save", call -> save(cloud, call));
        cloud.apis.put(API + "open.door", call -> openDoor(cloud, call));
        cloud.apis.put(API + "centraldeivce.hasfree", call -> machine(cloud, call).getBooleanValue("busy") ? 0 : 1);
        cloud.apis.put(API + "centraldeivce.send", call -> sendToMachine(cloud, call));
        cloud.apis.put(API + "centraldeivce.list", call -> machines(cloud, call));
        cloud.apis.put(API + "public.monitor.list", call -> monitors(cloud, call));
        cloud.apis.put(API + "public.monitor.device.list", call -> monitorPage(cloud, call));
        cloud.apis.put("tuya.m.ipc.camera.info", call -> cameraInfo(cloud, call));
    }

    /** The door stations serving the room the call names, which the user must live in. */
    private static Object stations(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        JSONArray answer = new JSONArray();
        for (JSONObject station : served(cloud, call)) {
            JSONObject item = new JSONObject();
            item.put("deviceId", station.getString("deviceId"));
            item.put("authAddress", station.getString("name"));
            item.put("authSpaceTreeId", call.postData.getString("roomId"));
            item.put("deviceType", station.getString("deviceType"));
            answer.add(item);
        }
        return answer;
    }

    /** Asks a station for a video talk: it must serve the room, be online and not be in a talk already. */
    private static Object callStation(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject station = station(cloud, call);
        if (!station.getBooleanValue("online")) {
            throw new CloudServer.CloudException("DEVICE_OFFLINE", "The door station is offline");
        }
        for (JSONObject talk : CloudServer.list(cloud.data, "intercomTalks")) {
            if (talk.getString("deviceId").equals(station.getString("deviceId")) && CALLING.equals(talk.getString("status"))) {
                throw new CloudServer.CloudException("CLOUDTALK_VIDEO_LIMIT", "The door station is in another talk");
            }
        }
        JSONObject talk = new JSONObject();
        talk.put("sn", UUID.randomUUID().toString());
        talk.put("deviceId", station.getString("deviceId"));
        talk.put("projectId", call.postData.getString("projectId"));
        talk.put("roomId", call.postData.getString("roomId"));
        talk.put("uid", call.user.getString("uid"));
        talk.put("status", CALLING);
        keep(cloud, "intercomTalks").add(talk);
        return talk.getString("sn");
    }

    /** The state of the talk the call names, as the talk page reads it. */
    private static Object talkStatus(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject answer = new JSONObject();
        answer.put("conversationStatus", talk(cloud, call).getString("status"));
        return answer;
    }

    private static Object end(CloudServer cloud, CloudServer.Call call, String status) throws CloudServer.CloudException {
        JSONObject talk = talk(cloud, call);
        talk.put("status", status);
        return true;
    }

    /** Opens the station's door for the room, at most its "openLimit" times in one call or watch (see cameraInfo). */
    private static Object openDoor(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject station = station(cloud, call);
        if (!station.getBooleanValue("online")) {
            throw new CloudServer.CloudException("DEVICE_OFFLINE", "The door station is offline");
        }
        String key = station.getString("deviceId") + "/" + call.postData.getString("roomId");
        JSONObject opened = cloud.data.getJSONObject("intercomOpenings");
        if (opened == null) {
            opened = new JSONObject();
            cloud.data.put("intercomOpenings", opened);
        }
        if (opened.getIntValue(key) >= station.getIntValue("openLimit")) {
            throw new CloudServer.CloudException("CLOUDTALK_REMOTE_LOCK_LIMIT", "The door was opened too often from this room");
        }
        opened.put(key, opened.getIntValue(key) + 1);
        return true;
    }

    private static Object save(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        station(cloud, call);
        JSONObject record = new JSONObject(call.postData);
        record.put("uid", call.user.getString("uid"));
        keep(cloud, "intercomRecords").add(record);
        return true;
    }

    /** The talk the call names by its sn, with a station of the user's room. */
    private static JSONObject talk(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        station(cloud, call);
        for (JSONObject talk : CloudServer.list(cloud.data, "intercomTalks")) {
            if (talk.getString("sn").equals(call.postData.getString("sn"))) {
                return talk;
            }
        }
        throw new CloudServer.CloudException("CLOUDTALK_NOT_EXIST", "No such talk");
    }

    private static JSONObject station(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject station : served(cloud, call)) {
            if (station.getString("deviceId").equals(call.postData.getString("deviceId"))) {
                return station;
            }
        }
        throw new CloudServer.CloudException("DEVICE_NOT_EXIST", "No such door station for this room");
    }

    private static List<JSONObject> served(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        String roomId = call.postData.getString("roomId");
        house(cloud, call, call.postData.getString("projectId"), roomId);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject station : CloudServer.list(cloud.project(call.postData.getString("projectId")), "intercoms")) {
            if (station.getJSONArray("rooms").contains(roomId)) {
                found.add(station);
            }
        }
        return found;
    }

    /** A central machine of the community: the call names it by deviceId and the community by projectId. */
    private static JSONObject machine(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject machine : CloudServer.list(cloud.project(call.postData.getString("projectId")), "centralMachines")) {
            if (machine.getString("deviceId").equals(call.postData.getString("deviceId"))) {
                return machine;
            }
        }
        throw new CloudServer.CloudException("DEVICE_NOT_EXIST", "No such central machine");
    }

    /** The community's central machines, online or not. */
    private static Object machines(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        JSONArray answer = new JSONArray();
        for (JSONObject machine : CloudServer.list(cloud.project(call.postData.getString("projectId")), "centralMachines")) {
            JSONObject item = new JSONObject();
            item.put("deviceId", machine.getString("deviceId"));
            item.put("deviceName", machine.getString("deviceName"));
            item.put("online", machine.getBooleanValue("online"));
            answer.add(item);
        }
        return answer;
    }

    /** A call event to a central machine: 2 calls it (busy from then), 11 cancels and 12 hangs up (free again). */
    private static Object sendToMachine(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject machine = machine(cloud, call);
        int type = call.postData.getIntValue("type");
        if (type == 2) {
            if (machine.getBooleanValue("busy") || !machine.getBooleanValue("online")) {
                throw new CloudServer.CloudException("DEVICE_BUSY", "The central machine is not free");
            }
            machine.put("busy", true);
            machine.put("sn", UUID.randomUUID().toString());
            return machine.getString("sn");
        }
        if (type != 11 && type != 12) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Unknown call event " + type);
        }
        machine.put("busy", false);
        return machine.getString("sn");
    }

    /**
     * How to reach a camera of the user's homes: its P2P id and session password. A call's page and a watch of a door
     * station each begin here, so the room's openings of the station count again.
     */
    private static Object cameraInfo(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject device : CloudServer.list(cloud.data, "devices")) {
            if (device.getString("devId").equals(call.postData.getString("devId")) && device.containsKey("p2pId")) {
                for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
                    if (house.getIntValue("gid") == device.getIntValue("gid") && house.getString("uid").equals(call.user.getString("uid"))) {
                        JSONObject opened = cloud.data.getJSONObject("intercomOpenings");
                        if (opened != null) {
                            opened.remove(device.getString("devId") + "/" + house.getString("roomId"));
                        }
                        JSONObject answer = new JSONObject();
                        answer.put("p2pId", device.getString("p2pId"));
                        answer.put("password", device.getString("p2pKey"));
                        return answer;
                    }
                }
            }
        }
        throw new CloudServer.CloudException("DEVICE_NOT_EXIST", "No such camera in your homes");
    }

    /** The public camera groups the room may watch: each group's name, type and cameras. */
    private static Object monitors(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        house(cloud, call, call.postData.getString("projectId"), call.postData.getString("roomId"));
        JSONArray answer = new JSONArray();
        for (JSONObject group : CloudServer.list(cloud.project(call.postData.getString("projectId")), "publicMonitors")) {
            answer.add(group);
        }
        return answer;
    }

    /** A page (from 1) of the cameras of every community the user lives in, each under its gateway. */
    private static Object monitorPage(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        JSONArray all = new JSONArray();
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (!house.getString("uid").equals(call.user.getString("uid")) || house.getIntValue("auditStatus") != 1) {
                continue;
            }
            for (JSONObject group : CloudServer.list(cloud.project(house.getString("projectId")), "publicMonitors")) {
                for (JSONObject camera : CloudServer.list(group, "monitorDevice")) {
                    JSONObject device = new JSONObject();
                    device.put("gatewayId", camera.containsKey("gatewayId") ? camera.getString("gatewayId") : camera.getString("deviceId"));
                    device.put("deviceId", camera.getString("deviceId"));
                    device.put("deviceStatus", camera.getIntValue("deviceStatus"));
                    device.put("deviceName", camera.getString("deviceName"));
                    device.put("deviceThumbnailsUrl", camera.getString("monitorThumbnailsUrl"));
                    if (all.stream().noneMatch(d -> ((JSONObject) d).getString("deviceId").equals(device.getString("deviceId")))) {
                        all.add(device);
                    }
                }
            }
        }
        int size = Math.max(1, call.postData.getIntValue("pageSize"));
        int from = Math.min(all.size(), (Math.max(1, call.postData.getIntValue("pageNo")) - 1) * size);
        return new JSONArray(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static void house(CloudServer cloud, CloudServer.Call call, String projectId, String roomId)
            throws CloudServer.CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid")) && house.getString("projectId").equals(projectId)
                    && house.getString("roomId").equals(roomId) && house.getIntValue("auditStatus") == 1) {
                return;
            }
        }
        throw new CloudServer.CloudException("HOUSE_NOT_EXIST", "You live in no such house");
    }

    private static JSONArray keep(CloudServer cloud, String key) {
        if (cloud.data.getJSONArray(key) == null) {
            cloud.data.put(key, new JSONArray());
        }
        return cloud.data.getJSONArray(key);
    }
}
