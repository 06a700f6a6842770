/*
 * Stands in for the cloud's personal centre APIs: the user as a resident of a house, the profile (time
 * zone, temperature unit, head picture, served under /avatars/, where a signed upload also puts one), the time
 * zones and the real-name check of a community (its ID photos go through the cloud's file upload and are served from /files/). Answers come from stubs/cloud-data.json and
 * from what requests add (kept in memory).
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class PersonalCloud {
    /** Real-name checks by user and community. */
    private final Map<String, JSONObject> realNames = new HashMap<>();
    /** Head pictures by id. */
    private final Map<String, byte[]> headPics = new HashMap<>();
    /** Signed uploads not used yet: the picture's id to the token its upload header carries. */
    private final Map<String, String> signs = new HashMap<>();
    private final CloudServer cloud;

    private PersonalCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        PersonalCloud personal = new PersonalCloud(cloud);
        cloud.apis.putIfAbsent("tuya.industry.estate.app.community.my.info", personal::myInfo);
        cloud.apis.putIfAbsent("tuya.m.user.update", personal::userUpdate);
        cloud.apis.put("tuya.m.timezone.list", call -> cloud.data.getJSONArray("timezones"));
        cloud.apis.put("tuya.m.user.avatar.upload", personal::avatarUpload);
        cloud.apis.put("tuya.m.storage.upload.sign", personal::uploadSign);
        cloud.paths.put("/avatars/", personal::headPic);
        cloud.apis.put("tuya.industry.estate.user.real.name.status", personal::realNameStatus);
        cloud.apis.put("tuya.industry.estate.user.real.name.get", personal::realNameGet);
        cloud.apis.put("tuya.industry.estate.user.real.name.identification", personal::realNameIdentification);
        cloud.apis.put("tuya.industry.estate.user.real.name.cancel", personal::realNameCancel);
    }

    /** The user in one of their houses: the name there and the real-name state in its community. */
    private Object myInfo(CloudServer.Call call) throws CloudServer.CloudException {
        String projectId = call.postData.getString("projectId");
        JSONObject house = house(call, projectId, call.postData.getString("roomId"));
        JSONObject answer = new JSONObject();
        answer.put("name", house.getString("nickName"));
        answer.put("mobile", call.user.getString("mobile"));
        answer.put("isRealName", realName(call, projectId).getIntValue("realNameStatus"));
        return answer;
    }

    /** Changes the profile fields the request names (nickname, time zone, temperature unit). */
    private Object userUpdate(CloudServer.Call call) throws CloudServer.CloudException {
        if (call.postData.containsKey("timezoneId")) {
            String timezoneId = call.postData.getString("timezoneId");
            boolean known = false;
            for (JSONObject timezone : CloudServer.list(cloud.data, "timezones")) {
                known |= timezone.getString("id").equals(timezoneId);
            }
            if (!known) {
                throw new CloudServer.CloudException("TIMEZONE_NOT_EXIST", "No such time zone");
            }
            call.user.put("timezoneId", timezoneId);
        }
        if (call.postData.containsKey("nickname")) {
            call.user.put("nickName", call.postData.getString("nickname"));
        }
        if (call.postData.containsKey("tempUnit")) {
            call.user.put("tempUnit", call.postData.getIntValue("tempUnit"));
        }
        return true;
    }

    /** Keeps the picture sent as Base64 text; the answer is its address, now the user's head picture. */
    private Object avatarUpload(CloudServer.Call call) {
        String url = keep(Base64.getDecoder().decode(call.postData.getString("avatar")));
        call.user.put("headPic", url);
        return url;
    }

    private Object realNameStatus(CloudServer.Call call) {
        JSONObject record = realName(call, call.postData.getString("projectId"));
        JSONObject answer = new JSONObject();
        answer.put("realNameStatus", record.getIntValue("realNameStatus"));
        answer.put("realName", record.getString("realName"));
        String number = record.getString("iDNumber");
        answer.put("cardNo", number == null ? null : number.substring(0, 2) + "**************" + number.substring(number.length() - 2));
        answer.put("realNameAuditReason", record.getString("realNameAuditReason"));
        return answer;
    }

    private Object realNameGet(CloudServer.Call call) {
        return realName(call, call.postData.getString("projectId"));
    }

    /**
     * A check sent. The property's records decide it: a name that is not the resident's in any of
     * their houses of the community fails (status 2); with the uploaded photos of both sides of the ID
     * card it passes (status 1); without them it waits for the property (status 3).
     */
    private Object realNameIdentification(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = call.postData;
        String projectId = post.getString("projectId");
        String name = post.getString("realName");
        if (name == null || name.isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The name is missing");
        }
        JSONObject record = realName(call, projectId);
        for (String field : new String[]{"certificateType", "realName", "iDNumber"}) {
            record.put(field, post.getString(field));
        }
        boolean photos = true;
        for (String side : new String[]{"identificationFront", "identificationBack"}) {
            String fileId = post.getString(side);
            boolean uploaded = fileId != null && cloud.files.containsKey(fileId);
            photos &= uploaded;
            record.put(side, uploaded ? cloud.url() + "/files/" + fileId : null);
        }
        boolean resident = false;
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            resident |= house.getString("uid").equals(call.user.getString("uid"))
                    && house.getString("projectId").equals(projectId) && name.equals(house.getString("nickName"));
        }
        record.put("realNameStatus", !resident ? 2 : photos ? 1 : 3);
        record.put("realNameAuditReason", resident ? null : "The name is not the one the property has for your house");
        return true;
    }

    /** Withdraws a failed check: the user may fill it in anew. */
    private Object realNameCancel(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject record = realName(call, call.postData.getString("projectId"));
        if (record.getIntValue("realNameStatus") != 2) {
            throw new CloudServer.CloudException("STATUS_ILLEGAL", "Only a failed check can be withdrawn");
        }
        record.clear();
        record.put("realNameStatus", 0);
        return true;
    }

    /** The user's check in the community, made (not checked) when there is none yet. */
    private JSONObject realName(CloudServer.Call call, String projectId) {
        return realNames.computeIfAbsent(call.user.getString("uid") + "/" + projectId, key -> {
            JSONObject record = new JSONObject();
            record.put("realNameStatus", 0);
            return record;
        });
    }

    /** The user's house in the room {@code roomId} of the community {@code projectId}. */
    private JSONObject house(CloudServer.Call call, String projectId, String roomId) throws CloudServer.CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid")) && house.getString("projectId").equals(projectId)
                    && house.getString("roomId").equals(roomId)) {
                return house;
            }
        }
        throw new CloudServer.CloudException("HOUSE_NOT_EXIST", "No such house");
    }

    // head pictures

    /** Keeps a head picture; the answer is its address under the cloud's /avatars/. */
    private String keep(byte[] content) {
        String id = UUID.randomUUID().toString().replace("-", "");
        headPics.put(id, content);
        return cloud.url() + "/avatars/" + id;
    }

    /** A picture's signed upload: the address under /avatars/ that takes one PUT with the header given, and its key. */
    private Object uploadSign(CloudServer.Call call) {
        String id = UUID.randomUUID().toString().replace("-", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        signs.put(id, token);
        JSONObject answer = new JSONObject();
        answer.put("url", cloud.url() + "/avatars/" + id);
        answer.put("headers", Map.of("Authorization", "Upload " + token));
        answer.put("cloudKey", id);
        return answer;
    }

    /** GET: a kept head picture; PUT: a picture sent to its signed address, once. */
    private void headPic(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/avatars/".length());
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String token = signs.remove(id);
            boolean allowed = token != null && ("Upload " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"));
            if (allowed) {
                headPics.put(id, body);
            }
            exchange.sendResponseHeaders(allowed ? 200 : 403, -1);
            exchange.close();
            return;
        }
        byte[] content = headPics.get(id);
        exchange.sendResponseHeaders(content == null ? 404 : 200, content == null ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (content != null) {
                out.write(content);
            }
        }
    }
}
