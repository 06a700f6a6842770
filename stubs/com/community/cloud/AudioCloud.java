/*
 * Stands in for the cloud's voice clip service of a device's function (a camera's recorded messages), as part of the
 * cloud replacement: an upload address for a clip (with the header that lets the one PUT in and the key the app
 * encrypts the clip with), the clip's record once its file is there, the clips of a device's function, renaming and
 * deleting one. The clip files are kept with the cloud's uploads (by their path) and served under /audio/. Only a
 * device of a home the signed-in user has ("devices" in stubs/cloud-data.json) is answered; clips are kept in memory.
 * The upload address and record APIs' names (upload.url.get, add) are this replacement's own: the tree names only
 * list, update and delete.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AudioCloud {
    private final CloudServer cloud;
    /** Upload addresses handed out and not used yet: the upload header's token to the clip's place. */
    private final Map<String, JSONObject> uploads = new HashMap<>();
    private final List<JSONObject> clips = new ArrayList<>();
    private int nextId = 1;

    private AudioCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        AudioCloud audio = new AudioCloud(cloud);
        cloud.apis.put("tuya.m.audio.by.code.upload.url.get", audio::uploadUrl);
        cloud.apis.put("tuya.m.audio.by.code.add", audio::add);
        cloud.apis.put("tuya.m.audio.by.code.get", audio::list);
        cloud.apis.put("tuya.m.audio.by.code.id.update", audio::rename);
        cloud.apis.put("tuya.m.audio.by.code.id.delete", audio::delete);
        cloud.paths.put("/audio/", audio::file);
    }

    private Object uploadUrl(CloudServer.Call call) throws CloudServer.CloudException {
        String devId = device(call);
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject place = new JSONObject();
        place.put("bucket", "audio");
        place.put("key", devId + "/" + call.postData.getString("code") + "/" + token + ".wav");
        place.put("localKey", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        uploads.put(token, place);
        JSONObject answer = new JSONObject(new HashMap<>(place));
        answer.put("url", cloud.url() + "/audio/" + place.getString("key"));
        answer.put("headers", Map.of("Authorization", "Upload " + token));
        return answer;
    }

    /** Keeps the record of a clip whose file was put at its upload address; answers its id. */
    private Object add(CloudServer.Call call) throws CloudServer.CloudException {
        String devId = device(call);
        JSONObject post = call.postData;
        String name = post.getString("name");
        if (name == null || name.trim().isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The clip has no name");
        }
        String path = post.getString("path");
        if (!cloud.files.containsKey(path) || !String.valueOf(post.getString("key")).equals(keyOf(path))) {
            throw new CloudServer.CloudException("FILE_NOT_EXIST", "No clip was uploaded there");
        }
        JSONObject clip = new JSONObject();
        clip.put("id", nextId++);
        clip.put("devId", devId);
        clip.put("code", post.getString("code"));
        clip.put("name", name.trim());
        clip.put("duration", post.getLongValue("duration"));
        clip.put("size", post.getLongValue("size"));
        clip.put("key", post.getString("key"));
        clip.put("path", path);
        clip.put("url", cloud.url() + "/audio/" + path);
        clips.add(clip);
        return clip.getIntValue("id");
    }

    private Object list(CloudServer.Call call) throws CloudServer.CloudException {
        String devId = device(call);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject clip : clips) {
            if (clip.getString("devId").equals(devId) && clip.getString("code").equals(call.postData.getString("code"))) {
                JSONObject copy = new JSONObject(new HashMap<>(clip));
                copy.remove("path");
                list.add(copy);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("list", list);
        return answer;
    }

    private Object rename(CloudServer.Call call) throws CloudServer.CloudException {
        String name = call.postData.getString("name");
        if (name == null || name.trim().isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The name is empty");
        }
        JSONObject clip = clip(call);
        clip.put("name", name.trim());
        return clip.getString("name");
    }

    private Object delete(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject clip = clip(call);
        clips.remove(clip);
        cloud.files.remove(clip.getString("path"));
        return true;
    }

    /** The clip the request names by id, of the device's function it names. */
    private JSONObject clip(CloudServer.Call call) throws CloudServer.CloudException {
        String devId = device(call);
        for (JSONObject clip : clips) {
            if (clip.getLongValue("id") == call.postData.getLongValue("id") && clip.getString("devId").equals(devId)
                    && clip.getString("code").equals(call.postData.getString("code"))) {
                return clip;
            }
        }
        throw new CloudServer.CloudException("AUDIO_NOT_EXIST", "No such clip");
    }

    /** The device the request names, which must be in a home of the user's. */
    private String device(CloudServer.Call call) throws CloudServer.CloudException {
        String devId = call.postData.getString("devId");
        for (JSONObject device : CloudServer.list(cloud.data, "devices")) {
            if (device.getString("devId").equals(devId)) {
                for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
                    if (house.getLongValue("gid") == device.getLongValue("gid")
                            && house.getString("uid").equals(call.user.getString("uid"))) {
                        return devId;
                    }
                }
            }
        }
        throw new CloudServer.CloudException("DEVICE_NOT_EXIST", "No such device");
    }

    private String keyOf(String path) {
        for (JSONObject clip : uploads.values()) {
            if (clip.getString("key").equals(path)) {
                return clip.getString("localKey");
            }
        }
        return null;
    }

    /** PUT: takes a clip's file with its upload header, once; GET: a stored clip's file. */
    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/audio/".length());
        byte[] content = null;
        int status;
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
            JSONObject place = uploads.get(authorization.substring(authorization.indexOf(' ') + 1));
            boolean allowed = place != null && place.getString("key").equals(path) && !cloud.files.containsKey(path);
            if (allowed) {
                cloud.files.put(path, body);
            }
            status = allowed ? 200 : 403;
        } else {
            content = cloud.files.get(path);
            status = content == null ? 404 : 200;
        }
        exchange.sendResponseHeaders(status, content == null ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (content != null) {
                out.write(content);
            }
        }
    }
}
