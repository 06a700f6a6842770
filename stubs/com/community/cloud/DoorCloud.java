/*
 * Stands in for the cloud's community door service (part of the cloud replacement, see CloudServer): the doors of
 * each community (stubs/cloud-data.json projects[].doors, each with the rooms it lets in), opening one, the access
 * log each opening leaves, and household QR codes (a new code for the caller's room on each ask). The doors themselves are devices: the cloud decides from its
 * data whether a door opens (the room is one it lets in and the door is online) and logs the result.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.community.cloud.CloudServer.Call;
import com.community.cloud.CloudServer.CloudException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class DoorCloud {
    private final CloudServer cloud;
    /** Every opening, oldest first. */
    private final List<JSONObject> accessLogs = new ArrayList<>();

    private DoorCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        DoorCloud doors = new DoorCloud(cloud);
        cloud.apis.put("tuya.industry.estate.entrance.device.list", doors::doorList);
        cloud.apis.put("tuya.industry.estate.entrance.guard.open", doors::open);
        cloud.apis.put("tuya.industry.estate.entrance.guard.open.result", doors::openResult);
        cloud.apis.put("tuya.industry.estate.access.log.list", doors::accessLogs);
        cloud.apis.put("tuya.industry.estate.app.house.hold.code", doors::householdCode);
    }

    /** The doors of the community that let the caller's room in. */
    private Object doorList(Call call) throws CloudException {
        String roomId = residentRoom(call);
        JSONArray answer = new JSONArray();
        for (JSONObject door : CloudServer.list(cloud.project(call.postData.getString("projectId")), "doors")) {
            if (door.getJSONArray("rooms").contains(roomId)) {
                JSONObject item = new JSONObject();
                item.put("deviceId", door.getString("deviceId"));
                item.put("deviceName", door.getString("deviceName"));
                answer.add(item);
            }
        }
        return answer;
    }

    /** Opens a door for the caller's room and logs it: direction 1 (in) when it opened, 0 when it did not. */
    private Object open(Call call) throws CloudException {
        String roomId = residentRoom(call);
        JSONObject project = cloud.project(call.postData.getString("projectId"));
        for (JSONObject door : CloudServer.list(project, "doors")) {
            if (door.getString("deviceId").equals(call.postData.getString("deviceId"))) {
                boolean opened = door.getJSONArray("rooms").contains(roomId) && door.getBooleanValue("online");
                JSONObject log = new JSONObject();
                log.put("accessLogId", "log" + (accessLogs.size() + 1));
                log.put("projectId", project.getString("projectId"));
                log.put("roomId", roomId);
                log.put("entranceGuardAddress", project.getString("name") + " " + door.getString("deviceName"));
                log.put("entranceGuardTime", System.currentTimeMillis());
                log.put("accessDirection", opened ? 1 : 0);
                accessLogs.add(log);
                JSONObject answer = new JSONObject();
                answer.put("accessLogId", log.getString("accessLogId"));
                return answer;
            }
        }
        throw new CloudException("DEVICE_NOT_EXIST", "No such door");
    }

    private Object openResult(Call call) throws CloudException {
        for (JSONObject log : accessLogs) {
            if (log.getString("accessLogId").equals(call.postData.getString("accessLogId"))
                    && log.getString("projectId").equals(call.postData.getString("projectId"))) {
                JSONObject answer = new JSONObject();
                answer.put("accessLogId", log.getString("accessLogId"));
                answer.put("accessDirection", log.getIntValue("accessDirection"));
                return answer;
            }
        }
        throw new CloudException("ACCESS_LOG_NOT_EXIST", "No such opening");
    }

    /** The openings of the caller's room, newest first. */
    private Object accessLogs(Call call) throws CloudException {
        String roomId = residentRoom(call);
        JSONArray answer = new JSONArray();
        for (JSONObject log : accessLogs) {
            if (log.getString("roomId").equals(roomId) && log.getString("projectId").equals(call.postData.getString("projectId"))) {
                answer.add(0, log);
            }
        }
        return answer;
    }

    /** A new code that lets the caller's room in, valid for the community's householdCodeExpire ms. */
    private Object householdCode(Call call) throws CloudException {
        String roomId = residentRoom(call);
        long expire = cloud.project(call.postData.getString("projectId")).getLongValue("householdCodeExpire");
        JSONObject answer = new JSONObject();
        answer.put("twoDimensionalCode", roomId + ":" + UUID.randomUUID().toString().replace("-", ""));
        answer.put("expire", expire);
        return answer;
    }

    /** The room the request names, when the caller lives there in the community it names. */
    private String residentRoom(Call call) throws CloudException {
        String roomId = call.postData.getString("roomId");
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid")) && roomId != null
                    && roomId.equals(house.getString("roomId"))
                    && house.getString("projectId").equals(call.postData.getString("projectId"))) {
                return roomId;
            }
        }
        throw new CloudException("ROOM_NOT_BOUND", "You do not live in this room");
    }
}
