/*
 * Stands in for the cloud's personal centre APIs: the user as a resident of a house, the profile (time
 * zone, temperature unit, head picture), the time zones, the real-name check of a community, and the file
 * server that ID photos and head pictures are uploaded to. Answers come from stubs/cloud-data.json and from
 * what requests add (kept in memory).
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class PersonalCloud {
    /** Real-name checks by user and community. */
    private final Map<String, JSONObject> realNames = new HashMap<>();
    /** Uploaded files by id. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Upload tokens handed out and not used yet. */
    private final Set<String> uploadTokens = new HashSet<>();
    private final CloudServer cloud;
    private HttpServer fileServer;

    private PersonalCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        PersonalCloud personal = new PersonalCloud(cloud);
        cloud.apis.putIfAbsent("tuya.industry.estate.app.community.my.info", personal::myInfo);
        cloud.apis.putIfAbsent("tuya.m.user.update", personal::userUpdate);
        cloud.apis.put("tuya.m.timezone.list", call -> cloud.data.getJSONArray("timezones"));
        cloud.apis.put("tuya.m.user.avatar.upload", personal::avatarUpload);
        cloud.apis.put("tuya.industry.estate.file.upload.token", personal::uploadToken);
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
    private Object avatarUpload(CloudServer.Call call) throws IOException {
        String url = keep(Base64.getDecoder().decode(call.postData.getString("avatar")));
        call.user.put("headPic", url);
        return url;
    }

    /** Where to upload a file, and the one-time token the upload carries. */
    private Object uploadToken(CloudServer.Call call) throws IOException {
        String token = UUID.randomUUID().toString();
        synchronized (uploadTokens) {
            uploadTokens.add(token);
        }
        JSONObject answer = new JSONObject();
        answer.put("uploadUrl", fileServer() + "/upload");
        answer.put("token", token);
        return answer;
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
     * A check sent: it waits for the property (status 3). Without both ID photos the property can't
     * check it, and it fails (status 2).
     */
    private Object realNameIdentification(CloudServer.Call call) throws CloudServer.CloudException, IOException {
        JSONObject post = call.postData;
        if (post.getString("realName") == null || post.getString("realName").isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The name is missing");
        }
        JSONObject record = realName(call, post.getString("projectId"));
        for (String field : new String[]{"certificateType", "realName", "iDNumber"}) {
            record.put(field, post.getString(field));
        }
        boolean photos = true;
        for (String side : new String[]{"identificationFront", "identificationBack"}) {
            String fileId = post.getString(side);
            synchronized (files) {
                photos &= fileId != null && files.containsKey(fileId);
            }
            record.put(side, fileId == null || fileId.isEmpty() ? null : fileServer() + "/files/" + fileId);
        }
        record.put("realNameStatus", photos ? 3 : 2);
        record.put("realNameAuditReason", photos ? null : "Photos of both sides of the ID card are needed");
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
        synchronized (realNames) {
            return realNames.computeIfAbsent(call.user.getString("uid") + "/" + projectId, key -> {
                JSONObject record = new JSONObject();
                record.put("realNameStatus", 0);
                return record;
            });
        }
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

    // the file server

    /** Keeps a file; the answer is its address on the file server. */
    private String keep(byte[] content) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        synchronized (files) {
            files.put(id, content);
        }
        return fileServer() + "/files/" + id;
    }

    /** The file server's address; it starts on a free port the first time it is needed. */
    private synchronized String fileServer() throws IOException {
        if (fileServer == null) {
            fileServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            fileServer.createContext("/upload", this::upload);
            fileServer.createContext("/files/", this::download);
            fileServer.start();
        }
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + fileServer.getAddress().getPort();
    }

    /** A multipart upload with a token from uploadToken: the answer holds the file's id. */
    private void upload(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        JSONObject answer = new JSONObject();
        boolean valid;
        synchronized (uploadTokens) {
            valid = uploadTokens.remove(exchange.getRequestHeaders().getFirst("file_upload_token"));
        }
        if (valid) {
            String id = keep(filePart(body, exchange.getRequestHeaders().getFirst("Content-Type")));
            JSONObject result = new JSONObject();
            result.put("tmp_file_id", id.substring(id.lastIndexOf('/') + 1));
            answer.put("result", result);
        } else {
            answer.put("errorMsg", "The upload token is not valid");
        }
        send(exchange, 200, answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] content;
        synchronized (files) {
            content = files.get(id);
        }
        send(exchange, content == null ? 404 : 200, content == null ? new byte[0] : content);
    }

    /** The content of the multipart body's first part. */
    private static byte[] filePart(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void send(HttpExchange exchange, int status, byte[] content) throws IOException {
        exchange.sendResponseHeaders(status, content.length == 0 ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }
}
