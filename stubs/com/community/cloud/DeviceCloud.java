/*
 * Stands in for the cloud's home device APIs, as part of the cloud replacement: the devices of a resident's home
 * ("devices" in stubs/cloud-data.json, each with its home's gid), its device groups ("deviceGroups"), its scenes
 * ("scenes") and renaming a device (kept in memory). Only a home the signed-in user has is answered. A home's
 * administrator (role 2) may also reset a device, which takes it out of the home, and order the home's devices
 * (the data file's order is the home's), all of them or a room's. Each device comes with its product's data
 * points ("products": the schema of each productId) and the data points the device last reported (its stand-in,
 * LocalDevices, keeps them), as a cloud keeps each device's last report.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.community.device.LocalDevices;

final class DeviceCloud {
    private final CloudServer cloud;

    private DeviceCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        DeviceCloud devices = new DeviceCloud(cloud);
        cloud.apis.put("tuya.m.my.group.device.list", call -> devices.ofHome(call, "devices"));
        cloud.apis.put("tuya.m.my.group.device.group.list", call -> devices.ofHome(call, "deviceGroups"));
        cloud.apis.putIfAbsent("tuya.m.linkage.rule.simple.query", call -> devices.ofHome(call, "scenes"));
        cloud.apis.put("tuya.m.device.name.update", devices::rename);
        cloud.apis.put("tuya.m.device.reset", devices::reset);
        cloud.apis.put("tuya.m.device.relation.sort", devices::sort);
        cloud.apis.put("tuya.m.linkage.rule.detail.find", call -> devices.scene(call));
        cloud.apis.put("tuya.m.linkage.rule.trigger", devices::trigger);
        cloud.apis.put("tuya.m.linkage.rule.enable", call -> devices.enable(call, true));
        cloud.apis.put("tuya.m.linkage.rule.disable", call -> devices.enable(call, false));
    }

    /** The items of the list that belong to the home named by gid, without their gid. */
    private Object ofHome(CloudServer.Call call, String key) throws CloudServer.CloudException {
        long gid = home(call, Long.parseLong(call.form.get("gid")));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : CloudServer.list(cloud.data, key)) {
            if (item.getLongValue("gid") == gid) {
                JSONObject copy = new JSONObject(new HashMap<>(item));
                copy.remove("gid");
                if (item.containsKey("productId")) {
                    copy.put("schema", schema(item.getString("productId")));
                }
                JSONObject reported = item.containsKey("dps") ? LocalDevices.dps(item.getString("devId")) : null;
                if (reported != null) {
                    copy.put("dps", reported);
                }
                items.add(copy);
            }
        }
        return items;
    }

    /** The schema of the product as the SDK takes it: its data points as a JSON text. */
    private String schema(String productId) {
        for (JSONObject product : CloudServer.list(cloud.data, "products")) {
            if (product.getString("productId").equals(productId)) {
                return product.getJSONArray("schema").toJSONString();
            }
        }
        return "[]";
    }

    private Object rename(CloudServer.Call call) throws CloudServer.CloudException {
        String name = call.postData.getString("name");
        if (name == null || name.trim().isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The name is empty");
        }
        for (JSONObject device : CloudServer.list(cloud.data, "devices")) {
            if (device.getString("devId").equals(call.postData.getString("devId"))) {
                home(call, device.getLongValue("gid"));
                device.put("name", name.trim());
                return true;
            }
        }
        throw new CloudServer.CloudException("DEVICE_NOT_EXIST", "No such device");
    }

    /** The gid of a home of the signed-in user. */
    private long home(CloudServer.Call call, long gid) throws CloudServer.CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getLongValue("gid") == gid && house.getString("uid").equals(call.user.getString("uid"))) {
                return gid;
            }
        }
        throw new CloudServer.CloudException("HOME_NOT_EXIST", "No such home");
    }

    /** The user's house record in the home must be its administrator's. */
    private void requireAdmin(CloudServer.Call call, long gid) throws CloudServer.CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getLongValue("gid") == gid && house.getString("uid").equals(call.user.getString("uid"))
                    && house.getIntValue("role") == 2) {
                return;
            }
        }
        throw new CloudServer.CloudException("NO_PERMISSION", "Only the home's administrator can do this");
    }

    private Object reset(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject device : CloudServer.list(cloud.data, "devices")) {
            if (device.getString("devId").equals(call.postData.getString("devId"))) {
                requireAdmin(call, home(call, device.getLongValue("gid")));
                cloud.data.getJSONArray("devices").remove(device);
                return true;
            }
        }
        throw new CloudServer.CloudException("DEVICE_NOT_EXIST", "No such device");
    }

    /** The devices named (bizs) take the places the same devices held, in the order given; the answer gives each its new place. */
    private Object sort(CloudServer.Call call) throws CloudServer.CloudException {
        long gid = home(call, Long.parseLong(call.form.get("gid")));
        requireAdmin(call, gid);
        JSONArray all = cloud.data.getJSONArray("devices");
        List<Integer> places = new ArrayList<>();
        List<JSONObject> ordered = new ArrayList<>();
        List<Object> types = new ArrayList<>();
        for (Object biz : call.postData.getJSONArray("bizs")) {
            String devId = ((JSONObject) biz).getString("bizId");
            for (int i = 0; i < all.size(); i++) {
                JSONObject device = all.getJSONObject(i);
                if (device.getString("devId").equals(devId) && device.getLongValue("gid") == gid) {
                    places.add(i);
                    ordered.add(device);
                    types.add(((JSONObject) biz).get("bizType"));
                }
            }
        }
        Collections.sort(places);
        JSONArray answer = new JSONArray();
        for (int i = 0; i < places.size(); i++) {
            all.set(places.get(i), ordered.get(i));
            JSONObject item = new JSONObject();
            item.put("bizId", ordered.get(i).getString("devId"));
            item.put("bizType", types.get(i));
            item.put("homeDisplayOrder", i);
            answer.add(item);
        }
        return answer;
    }

    /** A scene (ruleId) of a home of the signed-in user. */
    private JSONObject scene(CloudServer.Call call) throws CloudServer.CloudException {
        String ruleId = call.postData.getString("ruleId");
        for (JSONObject scene : CloudServer.list(cloud.data, "scenes")) {
            if (scene.getString("id").equals(ruleId)) {
                home(call, scene.getLongValue("gid"));
                return scene;
            }
        }
        throw new CloudServer.CloudException("SCENE_NOT_EXIST", "No such scene");
    }

    /** Runs a tap-to-run scene: each action's data points go to its device, which takes them while online. */
    private Object trigger(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject scene = scene(call);
        if (scene.getJSONArray("conditions") != null && !scene.getJSONArray("conditions").isEmpty()) {
            throw new CloudServer.CloudException("SCENE_NOT_MANUAL", "Only a tap-to-run scene can be run");
        }
        for (JSONObject action : CloudServer.list(scene, "actions")) {
            Map<String, Object> data = new HashMap<>();
            data.put("dps", action.getJSONObject("executorProperty"));
            LocalDevices.receive(action.getString("entityId"), LocalDevices.PROTOCOL_PUBLISH, data, report -> {
            });
        }
        return true;
    }

    /** Switches an automation on or off. */
    private Object enable(CloudServer.Call call, boolean enabled) throws CloudServer.CloudException {
        JSONObject scene = scene(call);
        if (scene.getJSONArray("conditions") == null || scene.getJSONArray("conditions").isEmpty()) {
            throw new CloudServer.CloudException("SCENE_NOT_AUTOMATION", "Only an automation can be switched");
        }
        scene.put("enabled", enabled);
        return true;
    }
}
