/*
 * Stands in for the cloud's urgent help APIs, as part of the cloud replacement: each resident's urgent
 * help settings for a house (contacts among its members, devices that ask for help, shake and tone), the
 * calls for help a house's residents and devices made, and the devices of a house by room. The calls and
 * devices the data file starts with are in stubs/cloud-data.json ("urgentHelpRecords", "security" devices);
 * settings ("urgentHelpConfigs") and new calls are kept with them in memory.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class UrgentHelpCloud {
    private static final int MOVED_IN = 1;
    private static final int ASKED_BY_PHONE = 1;
    private static final int ASKED_BY_DEVICE = 2;

    private final CloudServer cloud;
    /** The time of the newest call each resident has been shown for a house, by uid and room. */
    private final Map<String, Long> seen = new HashMap<>();

    private UrgentHelpCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        UrgentHelpCloud help = new UrgentHelpCloud(cloud);
        String emergency = "tuya.industry.community.app.emergency.";
        cloud.apis.put(emergency + "config.detail", help::configDetail);
        cloud.apis.put(emergency + "config.save", help::configSave);
        cloud.apis.put(emergency + "help.ask.help", help::askForHelp);
        cloud.apis.put(emergency + "help.query.record", help::records);
        // the home security part answers the same list where it is built in
        cloud.apis.putIfAbsent("tuya.industry.estate.app.defence.device.list", help::devices);
    }

    /** The caller's house in the posted community and room, which they must live in. */
    private JSONObject house(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid"))
                    && house.getString("projectId").equals(call.postData.getString("projectId"))
                    && house.getString("roomId").equals(call.postData.getString("roomId"))) {
                if (house.getIntValue("auditStatus") != MOVED_IN) {
                    throw new CloudServer.CloudException("NO_PERMISSION", "Only residents ask for help from a house");
                }
                return house;
            }
        }
        throw new CloudServer.CloudException("HOUSE_NOT_EXIST", "No such house of yours");
    }

    /** The caller's settings for the house: no contacts or devices, shaking off and the tone on at first. */
    private JSONObject config(CloudServer.Call call, JSONObject house) {
        for (JSONObject config : CloudServer.list(cloud.data, "urgentHelpConfigs")) {
            if (config.getString("uid").equals(call.user.getString("uid"))
                    && config.getString("roomId").equals(house.getString("roomId"))) {
                return config;
            }
        }
        JSONObject config = new JSONObject();
        config.put("uid", call.user.getString("uid"));
        config.put("roomId", house.getString("roomId"));
        config.put("contacts", new JSONArray());
        config.put("devices", new JSONArray());
        config.put("shakeable", false);
        config.put("toneAllow", true);
        list(cloud.data, "urgentHelpConfigs").add(config);
        return config;
    }

    /** The room's resident with the uid, or null. */
    private JSONObject resident(String roomId, String uid) {
        for (JSONObject record : CloudServer.list(cloud.data, "houses")) {
            if (record.getString("roomId").equals(roomId) && record.getString("uid").equals(uid)
                    && record.getIntValue("auditStatus") == MOVED_IN) {
                return record;
            }
        }
        return null;
    }

    private JSONObject user(String uid) {
        for (JSONObject user : CloudServer.list(cloud.data, "users")) {
            if (user.getString("uid").equals(uid)) {
                return user;
            }
        }
        return new JSONObject();
    }

    /** The devices of the room's house, from its home security data. */
    private List<JSONObject> houseDevices(String roomId) {
        for (JSONObject security : CloudServer.list(cloud.data, "security")) {
            if (security.getString("roomId").equals(roomId)) {
                return CloudServer.list(security, "devices");
            }
        }
        return new ArrayList<>();
    }

    private JSONObject device(String roomId, String deviceId) {
        for (JSONObject device : houseDevices(roomId)) {
            if (device.getString("deviceId").equals(deviceId)) {
                return device;
            }
        }
        return null;
    }

    /** A device as the app sees it; chosen when another resident of the house has it ask for help. */
    private JSONObject deviceBean(JSONObject device, String roomId, String uid) {
        JSONObject bean = new JSONObject();
        bean.put("deviceId", device.getString("deviceId"));
        bean.put("deviceName", device.getString("deviceName"));
        bean.put("deviceIcon", "");
        boolean chosen = false;
        for (JSONObject other : CloudServer.list(cloud.data, "urgentHelpConfigs")) {
            if (other.getString("roomId").equals(roomId) && !other.getString("uid").equals(uid)
                    && other.getJSONArray("devices").contains(device.getString("deviceId"))) {
                chosen = true;
            }
        }
        bean.put("chosen", chosen);
        return bean;
    }

    // settings

    private Object configDetail(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject house = house(call);
        JSONObject config = config(call, house);
        String roomId = house.getString("roomId");
        JSONArray contacts = new JSONArray();
        for (Object uid : config.getJSONArray("contacts")) {
            JSONObject member = resident(roomId, (String) uid);
            if (member != null) {
                JSONObject contact = new JSONObject();
                contact.put("userId", uid);
                contact.put("name", member.getString("nickName"));
                contact.put("phone", user((String) uid).getString("mobile"));
                contact.put("roleName", member.getString("userTypeName"));
                contacts.add(contact);
            }
        }
        JSONArray devices = new JSONArray();
        for (Object deviceId : config.getJSONArray("devices")) {
            JSONObject device = device(roomId, (String) deviceId);
            if (device != null) {
                devices.add(deviceBean(device, roomId, call.user.getString("uid")));
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("contacts", contacts);
        answer.put("devices", devices);
        answer.put("shakeable", config.getBooleanValue("shakeable"));
        answer.put("toneAllow", config.getBooleanValue("toneAllow"));
        return answer;
    }

    /** Saves the settings: contacts and devices as comma-separated ids of the house's residents and devices. */
    private Object configSave(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject house = house(call);
        String roomId = house.getString("roomId");
        JSONArray contacts = ids(call.postData.getString("contacts"));
        for (Object uid : contacts) {
            if (resident(roomId, (String) uid) == null) {
                throw new CloudServer.CloudException("PARAM_ILLEGAL", "A contact does not live in the house");
            }
        }
        JSONArray devices = ids(call.postData.getString("devices"));
        for (Object deviceId : devices) {
            if (device(roomId, (String) deviceId) == null) {
                throw new CloudServer.CloudException("PARAM_ILLEGAL", "A device is not in the house");
            }
        }
        JSONObject config = config(call, house);
        config.put("contacts", contacts);
        config.put("devices", devices);
        config.put("shakeable", call.postData.getBooleanValue("shakeable"));
        config.put("toneAllow", call.postData.getBooleanValue("toneAllow"));
        return true;
    }

    private static JSONArray ids(String text) {
        JSONArray ids = new JSONArray();
        for (String id : text == null ? new String[0] : text.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    // calls for help

    /** The resident asks for help from the house, where they are when the position is given. */
    private Object askForHelp(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject house = house(call);
        JSONObject record = new JSONObject();
        record.put("recordId", UUID.randomUUID().toString().replace("-", ""));
        record.put("projectId", house.getString("projectId"));
        record.put("roomId", house.getString("roomId"));
        record.put("askType", ASKED_BY_PHONE);
        record.put("userId", call.user.getString("uid"));
        record.put("position", call.postData.getString("position"));
        record.put("latitude", call.postData.getString("lat"));
        record.put("longitude", call.postData.getString("lon"));
        record.put("gmtCreate", System.currentTimeMillis());
        list(cloud.data, "urgentHelpRecords").add(record);
        return true;
    }

    /** The data's list under the key, made empty where there is none. */
    private static JSONArray list(JSONObject data, String key) {
        JSONArray list = data.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            data.put(key, list);
        }
        return list;
    }

    /**
     * A page of the house's calls for help, newest first, after the call recordId names (from the newest
     * with none); newRecord counts the calls the resident was not shown before, on a first page.
     */
    private Object records(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject house = house(call);
        String roomId = house.getString("roomId");
        List<JSONObject> calls = new ArrayList<>();
        for (JSONObject record : CloudServer.list(cloud.data, "urgentHelpRecords")) {
            if (record.getString("roomId").equals(roomId)) {
                calls.add(record);
            }
        }
        calls.sort((a, b) -> Long.compare(b.getLongValue("gmtCreate"), a.getLongValue("gmtCreate")));
        String after = call.postData.getString("recordId");
        int start = 0;
        int newRecord = 0;
        if (after == null || after.isEmpty()) {
            String key = call.user.getString("uid") + "/" + roomId;
            long last = seen.getOrDefault(key, 0L);
            for (JSONObject record : calls) {
                if (record.getLongValue("gmtCreate") > last) {
                    newRecord++;
                }
            }
            if (!calls.isEmpty()) {
                seen.put(key, calls.get(0).getLongValue("gmtCreate"));
            }
        } else {
            while (start < calls.size() && !calls.get(start).getString("recordId").equals(after)) {
                start++;
            }
            start++;
        }
        int pageSize = call.postData.getIntValue("pageSize");
        String title = cloud.home(house).getString("houseAddress");
        JSONArray data = new JSONArray();
        for (int i = start; i < calls.size() && data.size() < pageSize; i++) {
            data.add(detail(calls.get(i), title));
        }
        JSONObject answer = new JSONObject();
        answer.put("data", data);
        answer.put("hasMore", start + data.size() < calls.size());
        answer.put("newRecord", newRecord);
        return answer;
    }

    /** A call as the app shows it: who asked (the resident, or the device by its name), where and when. */
    private JSONObject detail(JSONObject record, String title) {
        JSONObject detail = new JSONObject();
        detail.put("recordId", record.getString("recordId"));
        detail.put("title", title);
        detail.put("askType", record.getIntValue("askType"));
        detail.put("position", record.getString("position"));
        detail.put("latitude", record.getString("latitude"));
        detail.put("longitude", record.getString("longitude"));
        long time = record.getLongValue("gmtCreate");
        detail.put("gmtCreate", time);
        detail.put("gmtCreateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)));
        detail.put("monthGroup", new SimpleDateFormat("yyyy-MM").format(new Date(time)));
        if (record.getIntValue("askType") == ASKED_BY_DEVICE) {
            JSONObject device = device(record.getString("roomId"), record.getString("deviceId"));
            detail.put("deviceId", record.getString("deviceId"));
            detail.put("name", device == null ? "" : device.getString("deviceName"));
            detail.put("phone", "");
        } else {
            String uid = record.getString("userId");
            JSONObject resident = resident(record.getString("roomId"), uid);
            detail.put("userId", uid);
            detail.put("name", resident == null ? user(uid).getString("nickName") : resident.getString("nickName"));
            detail.put("phone", user(uid).getString("mobile"));
            detail.put("sex", resident == null ? 0 : resident.getIntValue("sex"));
        }
        return detail;
    }

    // devices

    /** The devices of the house that may ask for help: all of them (communityRoomId -1) or one room's. */
    private Object devices(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject house = house(call);
        long room = call.postData.getLongValue("communityRoomId");
        JSONArray answer = new JSONArray();
        for (JSONObject device : houseDevices(house.getString("roomId"))) {
            if (room == -1 || device.getLongValue("communityRoomId") == room) {
                answer.add(deviceBean(device, house.getString("roomId"), call.user.getString("uid")));
            }
        }
        return answer;
    }
}
