/*
 * Stands in for the cloud's home detail APIs, as part of the cloud replacement: a home of the signed-in user with
 * its place and rooms ("houses" in stubs/cloud-data.json, its community from "projects"; another resident's home is
 * refused), and the products its devices are made of ("devices").
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class HomeDetailCloud {
    private final CloudServer cloud;

    private HomeDetailCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        HomeDetailCloud homes = new HomeDetailCloud(cloud);
        cloud.apis.put("tuya.m.location.get", homes::home);
        cloud.apis.put("tuya.m.device.product.ref.list", homes::productRefs);
    }

    /** The user's house record of the home named by gid; another resident's home is refused. */
    private JSONObject house(CloudServer.Call call, long gid) throws CloudServer.CloudException {
        boolean exists = false;
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getLongValue("gid") == gid && house.getString("uid").equals(call.user.getString("uid"))) {
                return house;
            }
            exists |= house.getLongValue("gid") == gid;
        }
        throw exists ? new CloudServer.CloudException("PERMISSION_DENIED", "Not a member of the home")
                : new CloudServer.CloudException("HOME_NOT_EXIST", "No such home");
    }

    /** The home with its place; each room by its id. */
    private Object home(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject home = cloud.home(house(call, call.postData.getLongValue("gid")));
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject room : CloudServer.list(home, "rooms")) {
            JSONObject answer = new JSONObject();
            answer.put("id", room.getLongValue("roomId"));
            answer.put("name", room.getString("name"));
            answer.put("displayOrder", room.getIntValue("displayOrder"));
            rooms.add(answer);
        }
        home.put("rooms", rooms);
        return home;
    }

    /** The products of the home's devices, each once. */
    private Object productRefs(CloudServer.Call call) throws CloudServer.CloudException {
        long gid = house(call, Long.parseLong(call.form.get("gid"))).getLongValue("gid");
        Set<String> productIds = new LinkedHashSet<>();
        for (JSONObject device : CloudServer.list(cloud.data, "devices")) {
            if (device.getLongValue("gid") == gid && device.containsKey("productId")) {
                productIds.add(device.getString("productId"));
            }
        }
        List<JSONObject> refs = new ArrayList<>();
        for (String productId : productIds) {
            JSONObject ref = new JSONObject();
            ref.put("productId", productId);
            refs.add(ref);
        }
        return refs;
    }
}
