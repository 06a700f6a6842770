/*
 * Stands in for the cloud's home security APIs, as part of the cloud replacement: a house's arming
 * state and its two modes (at home, away), their defence zones and the security devices in them, the
 * alarms the devices raised (the members to notify are the house's, whom HouseCloud lists). Starts
 * from the "security" entries of stubs/cloud-data.json (one per room) and keeps what requests change.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class SecurityCloud {
    private final CloudServer cloud;
    private int nextZone;

    private SecurityCloud(CloudServer cloud) {
        this.cloud = cloud;
        nextZone = 100;
    }

    static void register(CloudServer cloud) {
        SecurityCloud security = new SecurityCloud(cloud);
        cloud.apis.put("tuya.industry.estate.app.defence.init.data", security::initData);
        cloud.apis.put("tuya.industry.estate.app.defence.mode.list", security::modeList);
        cloud.apis.put("tuya.industry.estate.app.defence.mode.set", security::modeSet);
        cloud.apis.put("tuya.industry.estate.app.defence.mode.modify", security::modeModify);
        cloud.apis.put("tuya.industry.estate.app.defence.config.list", security::configList);
        cloud.apis.put("tuya.industry.estate.app.defence.config.create", security::configCreate);
        cloud.apis.put("tuya.industry.estate.app.defence.config.modify", security::configModify);
        cloud.apis.put("tuya.industry.estate.app.defence.config.del", security::configDelete);
        cloud.apis.put("tuya.industry.estate.app.defence.config.detail", security::configDetail);
        cloud.apis.put("tuya.industry.estate.app.defence.device.list", security::deviceList);
        cloud.apis.put("tuya.industry.estate.app.defence.alarm.list", security::alarmList);
        cloud.apis.put("tuya.industry.estate.app.defence.alarm.del", security::alarmDelete);
        cloud.apis.put("tuya.industry.estate.app.defence.alarm.ignore", security::alarmIgnore);
    }

    // the caller's house and its security

    /** The caller's house in the posted community and room. */
    private JSONObject house(CloudServer.Call call, String roomId) throws CloudServer.CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid"))
                    && house.getString("projectId").equals(call.postData.getString("projectId"))
                    && house.getString("roomId").equals(roomId)) {
                return house;
            }
        }
        throw new CloudServer.CloudException("HOUSE_NOT_EXIST", "No such house of yours");
    }

    private JSONObject security(CloudServer.Call call) throws CloudServer.CloudException {
        String roomId = call.postData.getString("roomId");
        house(call, roomId);
        return securityOfRoom(roomId);
    }

    private JSONObject securityOfRoom(String roomId) throws CloudServer.CloudException {
        for (JSONObject security : CloudServer.list(cloud.data, "security")) {
            if (security.getString("roomId").equals(roomId)) {
                return security;
            }
        }
        throw new CloudServer.CloudException("SECURITY_NOT_OPEN", "Home security is not open for this house");
    }

    /** The security of the caller's house whose list {@code key} holds an item with {@code id} under {@code idKey}. */
    private JSONObject securityHolding(CloudServer.Call call, String key, String idKey, String id)
            throws CloudServer.CloudException {
        for (JSONObject security : CloudServer.list(cloud.data, "security")) {
            for (JSONObject item : CloudServer.list(security, key)) {
                if (item.getString(idKey).equals(id)) {
                    house(call, security.getString("roomId"));
                    return security;
                }
            }
        }
        throw new CloudServer.CloudException("NOT_EXIST", "No such " + idKey);
    }

    private static JSONObject item(JSONObject security, String key, String idKey, String id) {
        for (JSONObject item : CloudServer.list(security, key)) {
            if (item.getString(idKey).equals(id)) {
                return item;
            }
        }
        return null;
    }

    private JSONObject mode(CloudServer.Call call) throws CloudServer.CloudException {
        String modeId = call.postData.getString("defenceZoneModeId");
        return item(securityHolding(call, "modes", "defenceZoneModeId", modeId), "modes", "defenceZoneModeId", modeId);
    }

    private static List<String> ids(String json) {
        List<String> ids = new ArrayList<>();
        if (json != null) {
            ids.addAll(JSON.parseArray(json, String.class));
        }
        return ids;
    }

    // arming

    /** The house's state: arming status, the two modes, whether set up, new alarms. */
    private Object initData(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject house = house(call, call.postData.getString("roomId"));
        JSONObject security = security(call);
        JSONObject answer = new JSONObject();
        answer.put("userDefenceStatus", security.getIntValue("status"));
        answer.put("lastDelayDefenceTime", security.getLongValue("delayUntil"));
        answer.put("lastRequestTime", System.currentTimeMillis());
        answer.put("houseHolder", house.getIntValue("role") == 2);
        for (JSONObject mode : CloudServer.list(security, "modes")) {
            answer.put(mode.getIntValue("defenceZoneType") == 1 ? "inDefenceZoneModeId" : "outDefenceZoneModeId",
                    mode.getString("defenceZoneModeId"));
        }
        // set up once a zone of a mode is on
        boolean initialised = false;
        for (JSONObject zone : CloudServer.list(security, "zones")) {
            initialised |= zone.getIntValue("enable") == 1;
        }
        answer.put("initFlag", !initialised);
        int unhandled = 0;
        for (JSONObject alarm : CloudServer.list(security, "alarms")) {
            if (alarm.getIntValue("status") == 0) {
                unhandled++;
            }
        }
        answer.put("alarmAddNum", unhandled);
        return answer;
    }

    /** Arms the house in the mode (the answer is its arming delay in seconds), or disarms it. */
    private Object modeSet(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject mode = mode(call);
        JSONObject security = securityHolding(call, "modes", "defenceZoneModeId", mode.getString("defenceZoneModeId"));
        if (house(call, security.getString("roomId")).getIntValue("role") != 2) {
            throw new CloudServer.CloudException("NO_PERMISSION", "Only the householder can arm or disarm");
        }
        if (call.postData.getIntValue("enable") == 1) {
            long delay = mode.getLongValue("delaySetTime");
            security.put("status", mode.getIntValue("defenceZoneType"));
            security.put("delayUntil", delay > 0 ? System.currentTimeMillis() + delay * 1000 : 0);
            return delay;
        }
        security.put("status", 0);
        security.put("delayUntil", 0);
        return 0L;
    }

    // modes

    private Object modeList(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject security = security(call);
        JSONArray answer = new JSONArray();
        for (JSONObject mode : CloudServer.list(security, "modes")) {
            JSONObject bean = new JSONObject();
            bean.put("defenceZoneModeId", mode.getString("defenceZoneModeId"));
            bean.put("defenceZoneType", mode.getIntValue("defenceZoneType"));
            bean.put("delaySetTime", mode.getLongValue("delaySetTime"));
            bean.put("delayAlarmTime", mode.getLongValue("delayAlarmTime"));
            bean.put("notifyProperty", mode.getIntValue("notifyProperty"));
            int zones = 0;
            for (JSONObject zone : CloudServer.list(security, "zones")) {
                if (zone.getString("defenceZoneModeId").equals(mode.getString("defenceZoneModeId"))) {
                    zones++;
                }
            }
            bean.put("defenceConfigNum", zones);
            JSONArray users = new JSONArray();
            for (Object uid : mode.getJSONArray("userIds")) {
                JSONObject user = new JSONObject();
                user.put("userId", uid);
                user.put("userName", userName((String) uid));
                users.add(user);
            }
            bean.put("userIdNameDtos", users);
            answer.add(bean);
        }
        return answer;
    }

    /** Changes the settings of a mode that are given: -1, or no user ids, leaves one as it is. */
    private Object modeModify(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = call.postData;
        JSONObject mode = mode(call);
        long delaySetTime = post.getLongValue("delaySetTime");
        long delayAlarmTime = post.getLongValue("delayAlarmTime");
        long notifyProperty = post.getLongValue("notifyProperty");
        if (delaySetTime < -1 || delaySetTime > 600 || delayAlarmTime < -1 || delayAlarmTime > 180
                || notifyProperty < -1 || notifyProperty > 1) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "A delay or the notify setting is out of range");
        }
        if (post.containsKey("userIds") && ids(post.getString("userIds")).isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "At least one member must be notified");
        }
        if (delaySetTime != -1) {
            mode.put("delaySetTime", delaySetTime);
        }
        if (delayAlarmTime != -1) {
            mode.put("delayAlarmTime", delayAlarmTime);
        }
        if (notifyProperty != -1) {
            mode.put("notifyProperty", notifyProperty);
        }
        if (post.containsKey("userIds")) {
            mode.put("userIds", new JSONArray(new ArrayList<>(ids(post.getString("userIds")))));
        }
        return true;
    }

    private String userName(String uid) {
        for (JSONObject user : CloudServer.list(cloud.data, "users")) {
            if (user.getString("uid").equals(uid)) {
                return user.getString("nickName");
            }
        }
        return uid;
    }

    // defence zones

    private JSONObject zoneBean(JSONObject security, JSONObject zone, boolean withDevices) {
        JSONObject bean = new JSONObject();
        bean.put("defenceZoneConfigId", zone.getString("defenceZoneConfigId"));
        bean.put("name", zone.getString("name"));
        bean.put("enable", zone.getIntValue("enable"));
        bean.put("deviceProvider", zone.getIntValue("deviceProvider"));
        JSONArray devices = zone.getJSONArray("deviceIds");
        bean.put("deviceNum", devices.size());
        bean.put("removeDeviceNum", 0);
        if (withDevices) {
            JSONArray dtos = new JSONArray();
            for (Object id : devices) {
                dtos.add(deviceBean(item(security, "devices", "deviceId", (String) id), false));
            }
            bean.put("deviceDtos", dtos);
        }
        return bean;
    }

    private static JSONObject deviceBean(JSONObject device, boolean chosen) {
        JSONObject bean = new JSONObject();
        bean.put("deviceId", device.getString("deviceId"));
        bean.put("deviceName", device.getString("deviceName"));
        bean.put("displayIcon", "");
        bean.put("chosen", chosen);
        return bean;
    }

    private Object configList(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject mode = mode(call);
        JSONObject security = securityHolding(call, "modes", "defenceZoneModeId", mode.getString("defenceZoneModeId"));
        JSONArray answer = new JSONArray();
        for (JSONObject zone : CloudServer.list(security, "zones")) {
            if (zone.getString("defenceZoneModeId").equals(mode.getString("defenceZoneModeId"))) {
                answer.add(zoneBean(security, zone, false));
            }
        }
        return answer;
    }

    private JSONObject zone(CloudServer.Call call) throws CloudServer.CloudException {
        String id = call.postData.getString("defenceZoneConfigId");
        return item(securityHolding(call, "zones", "defenceZoneConfigId", id), "zones", "defenceZoneConfigId", id);
    }

    private Object configDetail(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject zone = zone(call);
        return zoneBean(securityHolding(call, "zones", "defenceZoneConfigId", zone.getString("defenceZoneConfigId")), zone, true);
    }

    /** A zone's name (1 to 20 characters) and devices (one or more of the house's, in no other zone). */
    private List<String> checkZone(JSONObject security, String name, List<String> deviceIds, String zoneId)
            throws CloudServer.CloudException {
        if (name == null || name.trim().isEmpty() || name.length() > 20) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "A zone name has 1 to 20 characters");
        }
        if (deviceIds.isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "A zone needs a device");
        }
        for (String id : deviceIds) {
            if (item(security, "devices", "deviceId", id) == null) {
                throw new CloudServer.CloudException("DEVICE_NOT_EXIST", "No such device " + id);
            }
            if (zoneOf(security, id, zoneId) != null) {
                throw new CloudServer.CloudException("DEVICE_CHOSEN", "The device is in another zone");
            }
        }
        return deviceIds;
    }

    /** The zone other than {@code except} that holds the device, or null. */
    private static JSONObject zoneOf(JSONObject security, String deviceId, String except) {
        for (JSONObject zone : CloudServer.list(security, "zones")) {
            if (!zone.getString("defenceZoneConfigId").equals(except) && zone.getJSONArray("deviceIds").contains(deviceId)) {
                return zone;
            }
        }
        return null;
    }

    private Object configCreate(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = call.postData;
        JSONObject mode = mode(call);
        JSONObject security = securityHolding(call, "modes", "defenceZoneModeId", mode.getString("defenceZoneModeId"));
        List<String> deviceIds = checkZone(security, post.getString("name"), ids(post.getString("deviceIds")), "");
        JSONObject zone = new JSONObject();
        zone.put("defenceZoneConfigId", "z" + (nextZone++));
        zone.put("defenceZoneModeId", mode.getString("defenceZoneModeId"));
        zone.put("name", post.getString("name").trim());
        zone.put("enable", 1);
        zone.put("deviceProvider", 0);
        zone.put("deviceIds", new JSONArray(new ArrayList<>(deviceIds)));
        security.getJSONArray("zones").add(zone);
        JSONObject answer = new JSONObject();
        answer.put("success", true);
        answer.put("defenceZoneConfigId", zone.getString("defenceZoneConfigId"));
        return answer;
    }

    /** Renames a zone, turns it on or off, and changes its devices when they are given. */
    private Object configModify(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = call.postData;
        JSONObject zone = zone(call);
        JSONObject security = securityHolding(call, "zones", "defenceZoneConfigId", zone.getString("defenceZoneConfigId"));
        List<String> deviceIds = post.containsKey("deviceIds") ? ids(post.getString("deviceIds")) : ids(zone.getString("deviceIds"));
        checkZone(security, post.getString("name"), deviceIds, zone.getString("defenceZoneConfigId"));
        zone.put("name", post.getString("name").trim());
        zone.put("enable", post.getIntValue("enable") == 1 ? 1 : 0);
        zone.put("deviceIds", new JSONArray(new ArrayList<>(deviceIds)));
        return true;
    }

    private Object configDelete(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject zone = zone(call);
        securityHolding(call, "zones", "defenceZoneConfigId", zone.getString("defenceZoneConfigId"))
                .getJSONArray("zones").remove(zone);
        return true;
    }

    /** The house's security devices, of one room (or all with room -1), each marked when in another zone. */
    private Object deviceList(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject security = security(call);
        long room = call.postData.getLongValue("communityRoomId");
        String zoneId = call.postData.getString("defenceZoneConfigId");
        JSONArray answer = new JSONArray();
        for (JSONObject device : CloudServer.list(security, "devices")) {
            if (room == -1 || device.getLongValue("communityRoomId") == room) {
                answer.add(deviceBean(device, zoneOf(security, device.getString("deviceId"), zoneId == null ? "" : zoneId) != null));
            }
        }
        return answer;
    }

    // alarms

    /** A page of the house's alarms, newest first, after the alarm alarmRecordId names (the newest with none). */
    private Object alarmList(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject security = security(call);
        List<JSONObject> alarms = CloudServer.list(security, "alarms");
        alarms.sort((a, b) -> Long.compare(b.getLongValue("alarmHappenTime"), a.getLongValue("alarmHappenTime")));
        String after = call.postData.getString("alarmRecordId");
        int start = 0;
        if (after != null && !after.isEmpty()) {
            while (start < alarms.size() && !alarms.get(start).getString("alarmRecordId").equals(after)) {
                start++;
            }
            start++;
        }
        int pageSize = call.postData.getIntValue("pageSize");
        JSONArray data = new JSONArray();
        for (int i = start; i < alarms.size() && data.size() < pageSize; i++) {
            JSONObject alarm = alarms.get(i);
            JSONObject bean = new JSONObject();
            bean.put("alarmRecordId", alarm.getString("alarmRecordId"));
            bean.put("alarmHappenTime", alarm.getLongValue("alarmHappenTime"));
            bean.put("alarmType", alarm.getString("alarmType"));
            JSONObject device = item(security, "devices", "deviceId", alarm.getString("deviceId"));
            bean.put("deviceName", device.getString("deviceName"));
            bean.put("displayIcon", "");
            JSONObject zone = zoneOf(security, alarm.getString("deviceId"), "");
            bean.put("defenceAreaName", zone == null ? "" : zone.getString("name"));
            data.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("data", data);
        answer.put("hasMore", start + data.size() < alarms.size());
        return answer;
    }

    private JSONObject alarm(CloudServer.Call call) throws CloudServer.CloudException {
        String id = call.postData.getString("alarmRecordId");
        return item(securityHolding(call, "alarms", "alarmRecordId", id), "alarms", "alarmRecordId", id);
    }

    private Object alarmDelete(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject alarm = alarm(call);
        securityHolding(call, "alarms", "alarmRecordId", alarm.getString("alarmRecordId")).getJSONArray("alarms").remove(alarm);
        return true;
    }

    /** Marks an alarm looked at (operateType 1) or ignored (2). */
    private Object alarmIgnore(CloudServer.Call call) throws CloudServer.CloudException {
        int operateType = call.postData.getIntValue("operateType");
        if (operateType != 1 && operateType != 2) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "No such operation");
        }
        alarm(call).put("status", operateType);
        return true;
    }
}
