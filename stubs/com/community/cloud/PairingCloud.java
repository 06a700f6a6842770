/*
 * Stands in for the cloud's device pairing APIs, as part of the cloud replacement: a pairing token for a home (its
 * administrator asks for it), the activation of a device that joined a network with a token (/device/active, which
 * the device stand-ins post to: the device is bound to the token's home, leaving any home it was in, and joins the
 * device stand-ins, LocalDevices, which take what is published to it and report back) and the devices
 * bound with a token so far (tokens are kept in memory).
 */
package com.community.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.community.device.LocalDevices;

final class PairingCloud {
    private final CloudServer cloud;
    /** Each token's home gid, the user it was made for and the ids of the devices bound with it. */
    private final Map<String, JSONObject> tokens = new HashMap<>();

    private PairingCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        PairingCloud pairing = new PairingCloud(cloud);
        cloud.apis.put("tuya.m.device.token.create", pairing::createToken);
        cloud.apis.put("tuya.m.device.list.token", pairing::devicesByToken);
        cloud.paths.put("/device/active", pairing::activate);
    }

    private Object createToken(CloudServer.Call call) throws CloudServer.CloudException {
        long gid = call.postData.getLongValue("homeId");
        boolean admin = false;
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            admin |= house.getLongValue("gid") == gid && house.getString("uid").equals(call.user.getString("uid"))
                    && house.getIntValue("role") == 2;
        }
        if (!admin) {
            throw new CloudServer.CloudException("NO_PERMISSION", "Only the home's administrator can add devices");
        }
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        JSONObject kept = new JSONObject();
        kept.put("gid", gid);
        kept.put("uid", call.user.getString("uid"));
        kept.put("devIds", new JSONArray());
        synchronized (tokens) {
            tokens.put(token, kept);
        }
        return token;
    }

    private Object devicesByToken(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject kept;
        synchronized (tokens) {
            kept = tokens.get(call.postData.getString("token"));
        }
        if (kept == null || !kept.getString("uid").equals(call.user.getString("uid"))) {
            throw new CloudServer.CloudException("TOKEN_INVALID", "No such pairing token");
        }
        List<JSONObject> bound = new ArrayList<>();
        for (JSONObject device : CloudServer.list(cloud.data, "devices")) {
            if (kept.getJSONArray("devIds").contains(device.getString("devId"))) {
                bound.add(device);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("successDevices", bound);
        answer.put("errorDevices", new JSONArray());
        return answer;
    }

    /** A device that joined a network with a token: bound to the token's home, in no room, online. */
    private void activate(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        JSONObject kept;
        synchronized (tokens) {
            kept = tokens.get(form.get("token"));
        }
        int status = 404;
        if (kept != null) {
            JSONObject sent = JSON.parseObject(form.get("device"));
            JSONObject device = new JSONObject();
            device.put("devId", "dev_" + sent.getString("uuid"));
            device.put("gid", kept.getLongValue("gid"));
            device.put("name", sent.getString("name"));
            device.put("productId", sent.getString("productId"));
            device.put("roomId", 0);
            device.put("ownerId", kept.getString("uid"));
            device.put("isOnline", true);
            device.put("dps", sent.getJSONObject("dps"));
            JSONArray devices = cloud.data.getJSONArray("devices");
            devices.removeIf(old -> device.getString("devId").equals(((JSONObject) old).getString("devId")));
            devices.add(device);
            LocalDevices.add(device);
            kept.getJSONArray("devIds").add(device.getString("devId"));
            status = 200;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }
}
