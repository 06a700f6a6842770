/*
 * Stands in for the cloud's family guard: the members of a house (room) whom its residents guard, the
 * notices each guard sends (leaving home, staying home long), adding, changing and cancelling a guard,
 * and the notices a guard sent, a page at a time. The guards are stubs/cloud-data.json "familyGuards",
 * their notices "familyGuardRecords"; a member can be guarded when they have an account whose phone
 * reports where they are (unless "reportsLocation" on their user is false) and share it ("guardShare"
 * on their record of "houses"). Part of the cloud replacement (CloudServer).
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class FamilyGuardCloud {
    private static final int MOVED_IN = 1;
    /** After how many hours at home a stay counts as long, for a guard added now. */
    private static final int GUARD_DURATION_HOURS = 24;

    private final CloudServer cloud;
    private int nextId = 1;

    private FamilyGuardCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        FamilyGuardCloud guards = new FamilyGuardCloud(cloud);
        String api = "tuya.industry.community.app.family.guard.";
        cloud.apis.put(api + "list", guards::list);
        cloud.apis.put(api + "config", guards::config);
        cloud.apis.put(api + "member.list", guards::members);
        cloud.apis.put(api + "add", guards::add);
        cloud.apis.put(api + "update", guards::update);
        cloud.apis.put(api + "cancel", guards::cancel);
        cloud.apis.put(api + "detail", guards::detail);
        cloud.apis.put(api + "record.list", guards::records);
    }

    /** The guarded members of a room the caller lives in. */
    private Object list(CloudServer.Call call) throws CloudServer.CloudException {
        String roomId = call.postData.getString("roomId");
        residentOf(call, call.postData.getString("communityId"), roomId);
        JSONArray answer = new JSONArray();
        for (JSONObject guard : guards()) {
            if (guard.getString("roomId").equals(roomId)) {
                answer.add(bean(guard));
            }
        }
        return answer;
    }

    /** Whether a member's phone reports where they are, and whether they share it. */
    private Object config(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject record = record(call.postData.getString("roomUserId"));
        residentOf(call, call.postData.getString("communityId"), record.getString("roomId"));
        JSONObject answer = new JSONObject();
        answer.put("deviceSupported", deviceSupported(record));
        answer.put("shareOpened", record.getBooleanValue("guardShare"));
        return answer;
    }

    /** The members of the room whom the caller may guard: living there, not the caller, not guarded yet. */
    private Object members(CloudServer.Call call) throws CloudServer.CloudException {
        String roomId = call.postData.getString("roomId");
        JSONObject own = residentOf(call, call.postData.getString("communityId"), roomId);
        JSONArray answer = new JSONArray();
        for (JSONObject record : CloudServer.list(cloud.data, "houses")) {
            if (record.getString("roomId").equals(roomId) && record.getIntValue("auditStatus") == MOVED_IN
                    && !record.getString("uid").equals(own.getString("uid")) && guardOf(record) == null) {
                JSONObject member = new JSONObject();
                member.put("roomUserId", record.getString("roomUserId"));
                member.put("nickName", record.getString("nickName"));
                member.put("userTypeName", record.getString("userTypeName"));
                answer.add(member);
            }
        }
        return answer;
    }

    private Object add(CloudServer.Call call) throws CloudServer.CloudException {
        String roomId = call.postData.getString("roomId");
        JSONObject own = residentOf(call, call.postData.getString("communityId"), roomId);
        JSONObject record = record(call.postData.getString("roomUserId"));
        if (!record.getString("roomId").equals(roomId) || record.getIntValue("auditStatus") != MOVED_IN
                || record.getString("uid").equals(own.getString("uid"))) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Choose another member of the house");
        }
        if (guardOf(record) != null) {
            throw new CloudServer.CloudException("GUARD_EXIST", record.getString("nickName") + " is guarded already");
        }
        if (!deviceSupported(record) || !record.getBooleanValue("guardShare")) {
            throw new CloudServer.CloudException("GUARD_SHARE_CLOSED", record.getString("nickName") + " does not share where they are");
        }
        JSONObject guard = new JSONObject();
        guard.put("guardConfigId", "g" + roomId + "-" + nextId++);
        guard.put("projectId", record.getString("projectId"));
        guard.put("roomId", roomId);
        guard.put("roomUserId", record.getString("roomUserId"));
        guard.put("guardian", own.getString("roomUserId"));
        guard.put("guardDuration", GUARD_DURATION_HOURS);
        setNotices(call, guard);
        cloud.data.getJSONArray("familyGuards").add(guard);
        return true;
    }

    private Object update(CloudServer.Call call) throws CloudServer.CloudException {
        setNotices(call, ownGuard(call));
        return true;
    }

    private Object cancel(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject guard = ownGuard(call);
        if (!guard.getString("roomUserId").equals(call.postData.getString("guardedUserId"))) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Not the member of this guard");
        }
        cloud.data.getJSONArray("familyGuards").remove(guard);
        records().removeIf(record -> ((JSONObject) record).getString("guardConfigId").equals(guard.getString("guardConfigId")));
        return true;
    }

    private Object detail(CloudServer.Call call) throws CloudServer.CloudException {
        return bean(ownGuard(call));
    }

    /** A guard's notices, newest first, the page after lastRecordId (or the first). */
    private Object records(CloudServer.Call call) throws CloudServer.CloudException {
        String id = ownGuard(call).getString("guardConfigId");
        List<JSONObject> notices = CloudServer.list(cloud.data, "familyGuardRecords").stream()
                .filter(record -> record.getString("guardConfigId").equals(id))
                .sorted(Comparator.comparingLong((JSONObject record) -> record.getLongValue("createTime")).reversed())
                .collect(Collectors.toList());
        String last = call.postData.getString("lastRecordId");
        int from = 0;
        for (int i = 0; last != null && i < notices.size(); i++) {
            from = notices.get(i).getString("guardRecordId").equals(last) ? i + 1 : from;
        }
        int to = Math.min(notices.size(), from + call.postData.getIntValue("pageSize"));
        JSONArray page = new JSONArray();
        for (JSONObject notice : notices.subList(from, to)) {
            JSONObject record = new JSONObject();
            record.put("guardRecordId", notice.getString("guardRecordId"));
            record.put("createTime", notice.getLongValue("createTime"));
            record.put("message", notice.getString("message"));
            page.add(record);
        }
        JSONObject answer = new JSONObject();
        answer.put("totalRecord", notices.size());
        answer.put("hasMore", to < notices.size());
        answer.put("data", page);
        return answer;
    }

    private void setNotices(CloudServer.Call call, JSONObject guard) throws CloudServer.CloudException {
        boolean leaveHome = call.postData.getBooleanValue("leaveHomeConfig");
        boolean stayHome = call.postData.getBooleanValue("noLeftHomeConfig");
        if (!leaveHome && !stayHome) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Turn on at least one notice");
        }
        guard.put("leaveHomeConfig", leaveHome);
        guard.put("noLeftHomeConfig", stayHome);
    }

    private JSONObject bean(JSONObject guard) throws CloudServer.CloudException {
        JSONObject record = record(guard.getString("roomUserId"));
        JSONObject user = user(record.getString("uid"));
        JSONObject bean = new JSONObject();
        bean.put("guardConfigId", guard.getString("guardConfigId"));
        bean.put("realName", record.getString("nickName"));
        bean.put("headPic", user == null ? null : user.getString("headPic"));
        bean.put("roomUserTypeText", record.getString("userTypeName"));
        bean.put("guardedUserId", record.getString("roomUserId"));
        bean.put("guardedHouseholderId", guard.getString("guardian"));
        bean.put("roomId", guard.getString("roomId"));
        bean.put("leaveHomeConfig", guard.getBooleanValue("leaveHomeConfig"));
        bean.put("noLeftHomeConfig", guard.getBooleanValue("noLeftHomeConfig"));
        bean.put("guardDuration", guard.getIntValue("guardDuration"));
        bean.put("sex", record.getIntValue("sex"));
        return bean;
    }

    /** A guard of a room the caller lives in, by its id. */
    private JSONObject ownGuard(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject guard : guards()) {
            if (guard.getString("guardConfigId").equals(call.postData.getString("guardConfigId"))) {
                residentOf(call, call.postData.getString("communityId"), guard.getString("roomId"));
                return guard;
            }
        }
        throw new CloudServer.CloudException("GUARD_NOT_EXIST", "No such guard");
    }

    /** The caller's record of living in the room of the community, or an error. */
    private JSONObject residentOf(CloudServer.Call call, String communityId, String roomId) throws CloudServer.CloudException {
        for (JSONObject record : CloudServer.list(cloud.data, "houses")) {
            if (record.getString("roomId").equals(roomId) && record.getString("projectId").equals(communityId)
                    && record.getString("uid").equals(call.user.getString("uid")) && record.getIntValue("auditStatus") == MOVED_IN) {
                return record;
            }
        }
        throw new CloudServer.CloudException("NO_PERMISSION", "Only residents guard the members of a house");
    }

    private JSONObject guardOf(JSONObject record) {
        for (JSONObject guard : guards()) {
            if (guard.getString("roomUserId").equals(record.getString("roomUserId"))) {
                return guard;
            }
        }
        return null;
    }

    private boolean deviceSupported(JSONObject record) {
        JSONObject user = user(record.getString("uid"));
        return user != null && !Boolean.FALSE.equals(user.getBoolean("reportsLocation"));
    }

    private JSONObject user(String uid) {
        for (JSONObject user : CloudServer.list(cloud.data, "users")) {
            if (user.getString("uid").equals(uid)) {
                return user;
            }
        }
        return null;
    }

    private JSONObject record(String roomUserId) throws CloudServer.CloudException {
        for (JSONObject record : CloudServer.list(cloud.data, "houses")) {
            if (record.getString("roomUserId").equals(roomUserId)) {
                return record;
            }
        }
        throw new CloudServer.CloudException("MEMBER_NOT_EXIST", "No such member");
    }

    private List<JSONObject> guards() {
        return CloudServer.list(cloud.data, "familyGuards");
    }

    private JSONArray records() {
        return cloud.data.getJSONArray("familyGuardRecords");
    }
}
