/*
 * Stands in for the cloud's device APIs and the devices behind them, as part of the cloud replacement: the
 * devices of each home ("devices" in stubs/cloud-data.json: a home's gid, name, room, whether it is online,
 * its data points). A resident sees the devices of the homes they live in; a device that is online takes the
 * data points sent to it (those it has) and reports them as its own, an offline one takes none. A home's
 * administrator (role 2) may reset a device, which takes it out of the home, and order the home's devices (the
 * data file's order is the home's), all of them or a room's.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class DeviceCloud {
    private final CloudServer cloud;

    private DeviceCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        DeviceCloud devices = new DeviceCloud(cloud);
        cloud.apis.put("tuya.m.dg.device.list", devices::deviceList);
        cloud.apis.put("tuya.m.device.dp.publish", devices::publishDps);
        cloud.apis.put("tuya.m.device.reset", devices::reset);
        cloud.apis.put("tuya.m.device.relation.sort", devices::sort);
    }

    /** The home the request names ("gid"), which the user must live in. */
    private long home(CloudServer.Call call) throws CloudServer.CloudException {
        String gid = call.form.get("gid");
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("gid").equals(gid) && house.getString("uid").equals(call.user.getString("uid"))) {
                return house.getLongValue("gid");
            }
        }
        throw new CloudServer.CloudException("HOME_NOT_EXIST", "No such home");
    }

    private Object deviceList(CloudServer.Call call) throws CloudServer.CloudException {
        long gid = home(call);
        JSONArray answer = new JSONArray();
        for (JSONObject device : CloudServer.list(cloud.data, "devices")) {
            if (device.getLongValue("gid") == gid) {
                answer.add(device);
            }
        }
        return answer;
    }

    /** The device (devId) of a home the user lives in. */
    private JSONObject device(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject device : CloudServer.list(cloud.data, "devices")) {
            if (device.getString("devId").equals(call.postData.getString("devId"))) {
                for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
                    if (house.getLongValue("gid") == device.getLongValue("gid")
                            && house.getString("uid").equals(call.user.getString("uid"))) {
                        return device;
                    }
                }
            }
        }
        throw new CloudServer.CloudException("DEVICE_NOT_EXIST", "No such device");
    }

    private Object publishDps(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject device = device(call);
        if (!device.getBooleanValue("isOnline")) {
            throw new CloudServer.CloudException("DEVICE_OFFLINE", "The device is offline");
        }
        JSONObject sent = JSONObject.parseObject(call.postData.getString("dps"));
        JSONObject dps = device.getJSONObject("dps");
        for (String dp : sent.keySet()) {
            if (!dps.containsKey(dp)) {
                throw new CloudServer.CloudException("DP_NOT_EXIST", "The device has no data point " + dp);
            }
        }
        dps.putAll(sent);
        return true;
    }

    /** The house record of the user in the device's home, which must be the administrator's. */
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
        JSONObject device = device(call);
        requireAdmin(call, device.getLongValue("gid"));
        cloud.data.getJSONArray("devices").remove(device);
        return true;
    }

    /** The devices named (bizs) take the places the same devices held, in the order given. */
    private Object sort(CloudServer.Call call) throws CloudServer.CloudException {
        long gid = home(call);
        requireAdmin(call, gid);
        JSONArray all = cloud.data.getJSONArray("devices");
        java.util.List<Integer> places = new java.util.ArrayList<>();
        java.util.List<JSONObject> ordered = new java.util.ArrayList<>();
        for (Object biz : call.postData.getJSONArray("bizs")) {
            String devId = ((JSONObject) biz).getString("bizId");
            for (int i = 0; i < all.size(); i++) {
                JSONObject device = all.getJSONObject(i);
                if (device.getString("devId").equals(devId) && device.getLongValue("gid") == gid) {
                    places.add(i);
                    ordered.add(device);
                }
            }
        }
        java.util.Collections.sort(places);
        for (int i = 0; i < places.size(); i++) {
            all.set(places.get(i), ordered.get(i));
        }
        return true;
    }
}
