/*
 * Stands in for the cloud's houses and members: a resident's houses, the members of a room (each record of
 * stubs/cloud-data.json "houses" is one resident in one room), the owner's review of applications, adding
 * and moving out members, and the member types of the data file. Part of the cloud replacement (CloudServer).
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class HouseCloud {
    /** Audit states of a record: 0 waiting for review, 1 moved in, 2 refused, 3 moved out. */
    private static final int PENDING = 0;
    private static final int MOVED_IN = 1;
    private static final int REFUSED = 2;
    private static final int MOVED_OUT = 3;
    private static final int OWNER_ROLE = 2;

    private final CloudServer cloud;

    private HouseCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        HouseCloud houses = new HouseCloud(cloud);
        String estate = "tuya.industry.estate.app.";
        cloud.apis.put(estate + "house.del", houses::deleteHouse);
        cloud.apis.put(estate + "audit.house.result", houses::auditResult);
        cloud.apis.put(estate + "member.list", call -> houses.members(call, call.postData.getLongValue("houseId"), false));
        cloud.apis.put(estate + "move.out.member.list", call -> houses.members(call, call.postData.getLongValue("homeId"), true));
        cloud.apis.put(estate + "house.hold.detail", houses::memberDetail);
        cloud.apis.put(estate + "move.out.member.detail", houses::memberDetail);
        cloud.apis.put(estate + "member.remove", houses::moveOut);
        cloud.apis.put(estate + "move.out.member.del", houses::deleteMember);
        cloud.apis.put(estate + "house.hold.audit", houses::audit);
        cloud.apis.put(estate + "member.add", houses::addMember);
        cloud.apis.put("tuya.industry.estate.data.dictionary.app.list", houses::memberTypes);
        cloud.apis.put("tuya.m.group.member.update", houses::updateMember);
        cloud.apis.put(estate + "user.info", houses::userInfo);
        cloud.apis.put(estate + "user.add", houses::addUser);
        cloud.apis.put(estate + "community.list", houses::communities);
        cloud.apis.put(estate + "community.space.tree.list", houses::spaceTree);
        cloud.apis.put(estate + "location.add", houses::applyForHouse);
    }

    // joining a house

    /** Whether the resident has given their real name, and whether they live in a house. */
    private Object userInfo(CloudServer.Call call) {
        JSONObject user = userByUid(uid(call));
        boolean livesSomewhere = false;
        for (JSONObject record : CloudServer.list(cloud.data, "houses")) {
            livesSomewhere |= record.getString("uid").equals(uid(call)) && record.getIntValue("auditStatus") == MOVED_IN;
        }
        JSONObject answer = new JSONObject();
        answer.put("userIdentificationStatus", user.getString("realName") == null ? "NotCertified" : "Verified");
        answer.put("roomIdentificationStatus", livesSomewhere);
        return answer;
    }

    /** The resident's real name, sex (1 male, 2 female) and, when given, identity card number. */
    private Object addUser(CloudServer.Call call) throws CloudServer.CloudException {
        String realName = call.postData.getString("realName");
        if (realName == null || realName.trim().isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Enter your real name");
        }
        JSONObject user = userByUid(uid(call));
        user.put("realName", realName);
        user.put("sex", call.postData.getIntValue("sex"));
        user.put("idCard", call.postData.getString("idCard"));
        return true;
    }

    /**
     * The communities whose name holds the name asked (any case), by city; with no name, those near the place
     * given, nearest first (none without a place).
     */
    private Object communities(CloudServer.Call call) {
        String name = call.postData.getString("communityName");
        Double lat = call.postData.getDouble("latitude");
        Double lon = call.postData.getDouble("longitude");
        List<JSONObject> found = new java.util.ArrayList<>();
        for (JSONObject project : CloudServer.list(cloud.data, "projects")) {
            boolean near = (name == null || name.isEmpty()) && lat != null && lon != null && (lat != 0 || lon != 0);
            if (near || (name != null && !name.isEmpty()
                    && project.getString("name").toLowerCase().contains(name.toLowerCase()))) {
                found.add(project);
            }
        }
        if ((name == null || name.isEmpty()) && lat != null && lon != null) {
            found.sort(java.util.Comparator.comparingDouble(p -> Math.hypot(p.getDoubleValue("lat") - lat,
                    p.getDoubleValue("lon") - lon)));
        }
        java.util.Map<String, JSONArray> byCity = new java.util.LinkedHashMap<>();
        for (JSONObject project : found) {
            JSONObject community = new JSONObject();
            community.put("communityId", project.getString("projectId"));
            community.put("communityName", project.getString("name"));
            community.put("city", project.getString("city"));
            byCity.computeIfAbsent(project.getString("city"), city -> new JSONArray()).add(community);
        }
        JSONArray answer = new JSONArray();
        for (java.util.Map.Entry<String, JSONArray> city : byCity.entrySet()) {
            JSONObject group = new JSONObject();
            group.put("city", city.getKey());
            group.put("hasLocation", lat != null && lon != null);
            group.put("list", city.getValue());
            answer.add(group);
        }
        return answer;
    }

    /** The parts of a space: a community's buildings ("project/index"), or a building's rooms. */
    private Object spaceTree(CloudServer.Call call) throws CloudServer.CloudException {
        String id = call.postData.getString("spaceTreeId");
        JSONArray answer = new JSONArray();
        String[] parts = id.split("/");
        JSONObject project = cloud.project(parts[0]);
        List<JSONObject> buildings = CloudServer.list(project, "buildings");
        if (parts.length == 1) {
            for (int i = 0; i < buildings.size(); i++) {
                answer.add(space(project.getString("projectId") + "/" + i, buildings.get(i).getString("name"), true));
            }
        } else {
            int index = Integer.parseInt(parts[1]);
            if (index < 0 || index >= buildings.size()) {
                throw new CloudServer.CloudException("SPACE_NOT_EXIST", "No such building");
            }
            for (JSONObject room : CloudServer.list(buildings.get(index), "rooms")) {
                answer.add(space(room.getString("roomId"), room.getString("name"), false));
            }
        }
        return answer;
    }

    private static JSONObject space(String id, String name, boolean hasMore) {
        JSONObject space = new JSONObject();
        space.put("spaceTreeId", id);
        space.put("spaceTreeName", name);
        space.put("hasMore", hasMore);
        return space;
    }

    /**
     * The resident applies to live in a room as a kind of member (the member type's id), until the term given
     * when there is one: the application waits for the property's review. One at a time for a room.
     */
    private Object applyForHouse(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = call.postData;
        String roomId = post.getString("roomId");
        JSONObject type = memberType(post.getString("userType"));
        String projectId = null;
        String roomName = null;
        for (JSONObject project : CloudServer.list(cloud.data, "projects")) {
            for (JSONObject building : CloudServer.list(project, "buildings")) {
                for (JSONObject room : CloudServer.list(building, "rooms")) {
                    if (room.getString("roomId").equals(roomId)) {
                        projectId = project.getString("projectId");
                        roomName = room.getString("name");
                    }
                }
            }
        }
        if (projectId == null) {
            throw new CloudServer.CloudException("SPACE_NOT_EXIST", "No such room");
        }
        for (JSONObject record : CloudServer.list(cloud.data, "houses")) {
            if (record.getString("roomId").equals(roomId) && record.getString("uid").equals(uid(call))
                    && (record.getIntValue("auditStatus") == PENDING || record.getIntValue("auditStatus") == MOVED_IN)) {
                throw new CloudServer.CloudException("HOUSE_APPLIED", "You have applied for this house");
            }
        }
        long gid = 0;
        for (JSONObject record : CloudServer.list(cloud.data, "houses")) {
            gid = Math.max(gid, record.getLongValue("gid"));
        }
        JSONObject user = userByUid(uid(call));
        JSONObject record = new JSONObject();
        record.put("gid", gid + 1);
        record.put("uid", uid(call));
        record.put("projectId", projectId);
        record.put("roomId", roomId);
        record.put("roomUserId", "ru" + (gid + 1));
        record.put("name", roomName);
        record.put("nickName", user.getString("realName") != null ? user.getString("realName") : user.getString("nickName"));
        record.put("userTypeCode", type.getString("dictTypeCode"));
        record.put("userTypeName", type.getString("dictName"));
        record.put("role", -1);
        record.put("sex", user.getIntValue("sex"));
        record.put("applySource", 2);
        record.put("auditStatus", PENDING);
        record.put("dealStatus", 1);
        record.put("roomUserExpireTime", post.getString("roomUserExpireTime"));
        records().add(record);
        return cloud.home(record);
    }

    // the resident's houses

    /** Takes a house the resident has not moved into (waiting, refused or moved out) off their list. */
    private Object deleteHouse(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject house = ownHouse(call, call.postData.getLongValue("homeId"));
        if (house.getIntValue("auditStatus") == MOVED_IN) {
            throw new CloudServer.CloudException("HOUSE_MOVED_IN", "Move out of the house before deleting it");
        }
        records().remove(house);
        return true;
    }

    /** The review of an application to live in a house: the applicant or the room's owner may ask. */
    private Object auditResult(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject record = record(call.postData.getString("roomUserId"));
        if (!uid(call).equals(record.getString("uid")) && !isOwner(call, record.getString("roomId"))) {
            throw new CloudServer.CloudException("NO_PERMISSION", "This application is not yours");
        }
        JSONObject answer = new JSONObject();
        answer.put("auditStatus", record.getIntValue("auditStatus"));
        answer.put("auditReason", record.getString("auditReason"));
        return answer;
    }

    // members of a room

    /** The members of the room of one of the resident's houses: those moved out, or all the others. */
    private Object members(CloudServer.Call call, long homeId, boolean movedOut) throws CloudServer.CloudException {
        JSONObject house = ownHouse(call, homeId);
        if (house.getIntValue("auditStatus") != MOVED_IN) {
            throw new CloudServer.CloudException("NO_PERMISSION", "Only residents see the members of a house");
        }
        JSONArray members = new JSONArray();
        for (JSONObject record : CloudServer.list(cloud.data, "houses")) {
            if (record.getString("roomId").equals(house.getString("roomId"))
                    && (record.getIntValue("auditStatus") == MOVED_OUT) == movedOut) {
                members.add(member(record));
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("data", members);
        return answer;
    }

    private Object memberDetail(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject record = record(call.postData.getString("roomUserId"));
        if (!uid(call).equals(record.getString("uid")) && residence(call, record.getString("roomId")) == null) {
            throw new CloudServer.CloudException("NO_PERMISSION", "Not a member of your houses");
        }
        return member(record);
    }

    /** Moves a member out: the member themself, or the room's owner. */
    private Object moveOut(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject record = record(call.postData.getString("roomUserId"));
        if (!uid(call).equals(record.getString("uid")) && !isOwner(call, record.getString("roomId"))) {
            throw new CloudServer.CloudException("NO_PERMISSION", "Only the owner can move members out");
        }
        if (record.getIntValue("auditStatus") != MOVED_IN) {
            throw new CloudServer.CloudException("NOT_MOVED_IN", "The member does not live in the house");
        }
        record.put("auditStatus", MOVED_OUT);
        return true;
    }

    /** The owner deletes a member who is not living in the house (moved out, refused or waiting). */
    private Object deleteMember(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject record = record(call.postData.getString("roomUserId"));
        ownerOf(call, record);
        if (record.getIntValue("auditStatus") == MOVED_IN) {
            throw new CloudServer.CloudException("MEMBER_MOVED_IN", "Move the member out first");
        }
        records().remove(record);
        return true;
    }

    /** The owner passes (audit 1) or refuses (audit 2) an application waiting for review, with the role given. */
    private Object audit(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject record = record(call.postData.getString("roomUserId"));
        ownerOf(call, record);
        if (record.getIntValue("auditStatus") != PENDING) {
            throw new CloudServer.CloudException("AUDIT_DONE", "This application has been reviewed");
        }
        int audit = call.postData.getIntValue("audit");
        if (audit != MOVED_IN && audit != REFUSED) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Pass or refuse the application");
        }
        record.put("auditStatus", audit);
        if (audit == REFUSED) {
            record.put("auditReason", "Refused by the owner");
        }
        if (call.postData.containsKey("role")) {
            record.put("role", call.postData.getIntValue("role"));
        }
        return true;
    }

    /**
     * The owner adds a member to the room by mobile number; the account is made if there is none. The member
     * lives there at once, until the term given (yyyyMMdd) when there is one.
     */
    private Object addMember(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = call.postData;
        String roomId = post.getString("roomId");
        JSONObject owner = residence(call, roomId);
        if (owner == null || owner.getIntValue("role") != OWNER_ROLE) {
            throw new CloudServer.CloudException("NO_PERMISSION", "Only the owner can add members");
        }
        String mobile = post.getString("userName");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The mobile number is not valid");
        }
        JSONObject type = memberType(post.getString("userType"));
        JSONObject user = userByMobile(mobile);
        if (user == null) {
            user = new JSONObject();
            user.put("uid", "u" + (100001 + CloudServer.list(cloud.data, "users").size()));
            user.put("countryCode", "86");
            user.put("mobile", mobile);
            user.put("nickName", post.getString("userDisplay"));
            cloud.data.getJSONArray("users").add(user);
        }
        for (JSONObject record : CloudServer.list(cloud.data, "houses")) {
            if (record.getString("roomId").equals(roomId) && record.getString("uid").equals(user.getString("uid"))
                    && record.getIntValue("auditStatus") != MOVED_OUT) {
                throw new CloudServer.CloudException("MEMBER_EXISTS", "This person is already a member of the house");
            }
        }
        long gid = 0;
        for (JSONObject record : CloudServer.list(cloud.data, "houses")) {
            gid = Math.max(gid, record.getLongValue("gid"));
        }
        JSONObject record = new JSONObject();
        record.put("gid", gid + 1);
        record.put("uid", user.getString("uid"));
        record.put("projectId", post.getString("projectId"));
        record.put("roomId", roomId);
        record.put("roomUserId", "ru" + (gid + 1));
        record.put("name", owner.getString("name"));
        record.put("nickName", post.getString("userDisplay"));
        record.put("userTypeCode", type.getString("dictTypeCode"));
        record.put("userTypeName", type.getString("dictName"));
        record.put("role", post.getIntValue("role"));
        record.put("sex", post.getIntValue("sex"));
        record.put("applySource", 5);
        record.put("auditStatus", MOVED_IN);
        record.put("dealStatus", 2);
        record.put("roomUserExpireTime", post.getString("roomUserExpireTime"));
        records().add(record);
        JSONObject answer = new JSONObject();
        answer.put("roomUserId", record.getString("roomUserId"));
        return answer;
    }

    /** The kinds of member a room can have; an owner can't be added, so that kind is not selectable. */
    private Object memberTypes(CloudServer.Call call) {
        JSONArray answer = new JSONArray();
        for (JSONObject type : CloudServer.list(cloud.data, "memberTypes")) {
            JSONObject item = new JSONObject(type);
            item.put("select", !"owner_code".equals(type.getString("dictTypeCode")));
            answer.add(item);
        }
        return answer;
    }

    /** The owner changes a member's role (and name, when given); id is the member's id. */
    private Object updateMember(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject record : CloudServer.list(cloud.data, "houses")) {
            if (record.getLongValue("gid") == call.postData.getLongValue("id")) {
                ownerOf(call, record);
                if (call.postData.containsKey("role")) {
                    record.put("role", call.postData.getIntValue("role"));
                }
                if (call.postData.getString("name") != null) {
                    record.put("nickName", call.postData.getString("name"));
                }
                return true;
            }
        }
        throw new CloudServer.CloudException("MEMBER_NOT_EXIST", "No such member");
    }

    // helpers

    /** A member as the client reads it: the record with its person's account. */
    private JSONObject member(JSONObject record) {
        JSONObject user = userByUid(record.getString("uid"));
        JSONObject answer = new JSONObject();
        answer.put("memberId", record.getLongValue("gid"));
        answer.put("homeId", record.getLongValue("gid"));
        answer.put("roomUserId", record.getString("roomUserId"));
        answer.put("uid", record.getString("uid"));
        answer.put("nickName", record.getString("nickName"));
        answer.put("userDisplay", record.getString("nickName"));
        answer.put("userTypeName", record.getString("userTypeName"));
        answer.put("userTypeCode", record.getString("userTypeCode"));
        answer.put("role", record.getIntValue("role"));
        answer.put("sex", record.getIntValue("sex"));
        answer.put("applySource", record.containsKey("applySource") ? record.getIntValue("applySource") : 2);
        answer.put("dealStatus", record.getIntValue("dealStatus"));
        // the client reads 0 waiting, 1 passed, anything else refused
        answer.put("audit", record.getIntValue("auditStatus"));
        answer.put("uploaded", record.containsKey("facePhoto"));
        if (user != null) {
            answer.put("account", user.getString("mobile"));
            answer.put("mobile", user.getString("mobile"));
            answer.put("countryCode", user.getString("countryCode"));
            answer.put("headPic", user.getString("headPic"));
            answer.put("activeStatus", user.containsKey("password"));
        }
        return answer;
    }

    private List<Object> records() {
        return cloud.data.getJSONArray("houses");
    }

    private static String uid(CloudServer.Call call) {
        return call.user.getString("uid");
    }

    private JSONObject ownHouse(CloudServer.Call call, long homeId) throws CloudServer.CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getLongValue("gid") == homeId && house.getString("uid").equals(uid(call))) {
                return house;
            }
        }
        throw new CloudServer.CloudException("HOME_NOT_EXIST", "No such home");
    }

    private JSONObject record(String roomUserId) throws CloudServer.CloudException {
        for (JSONObject record : CloudServer.list(cloud.data, "houses")) {
            if (record.getString("roomUserId").equals(roomUserId)) {
                return record;
            }
        }
        throw new CloudServer.CloudException("MEMBER_NOT_EXIST", "No such member");
    }

    /** The caller's record of living in the room, or null. */
    private JSONObject residence(CloudServer.Call call, String roomId) {
        for (JSONObject record : CloudServer.list(cloud.data, "houses")) {
            if (record.getString("roomId").equals(roomId) && record.getString("uid").equals(uid(call))
                    && record.getIntValue("auditStatus") == MOVED_IN) {
                return record;
            }
        }
        return null;
    }

    private boolean isOwner(CloudServer.Call call, String roomId) {
        JSONObject residence = residence(call, roomId);
        return residence != null && residence.getIntValue("role") == OWNER_ROLE;
    }

    private void ownerOf(CloudServer.Call call, JSONObject record) throws CloudServer.CloudException {
        if (!isOwner(call, record.getString("roomId"))) {
            throw new CloudServer.CloudException("NO_PERMISSION", "Only the owner can manage the members");
        }
    }

    private JSONObject memberType(String code) throws CloudServer.CloudException {
        for (JSONObject type : CloudServer.list(cloud.data, "memberTypes")) {
            if (type.getString("dictTypeCode").equals(code) || type.getString("dictId").equals(code)) {
                return type;
            }
        }
        throw new CloudServer.CloudException("PARAM_ILLEGAL", "Choose a member type");
    }

    private JSONObject userByMobile(String mobile) {
        for (JSONObject user : CloudServer.list(cloud.data, "users")) {
            if (mobile.equals(user.getString("mobile"))) {
                return user;
            }
        }
        return null;
    }

    private JSONObject userByUid(String uid) {
        for (JSONObject user : CloudServer.list(cloud.data, "users")) {
            if (uid.equals(user.getString("uid"))) {
                return user;
            }
        }
        return null;
    }
}
