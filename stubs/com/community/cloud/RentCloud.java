/*
 * Stands in for the cloud's rental APIs: a resident puts a house they own up for rent (it waits for the property's
 * review), lists their rentals, reads a rental's detail, puts it on or takes it off offer, publishes a taken-off or
 * rejected one again, keeps its tenants' records; the community's rental form parameters, policies and property phone.
 * Part of the cloud replacement (CloudServer); the data's "rentals", "rentalParams", "rentalPolicies", "tenantRecords".
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class RentCloud {
    static final int AUDIT = 1;
    static final int UP = 2;
    static final int DOWN = 3;
    static final int REJECT = 4;
    /** The fields of the rental form that a publish keeps. */
    static final String[] FIELDS = {"title", "houseRent", "orientation", "roomArea", "roomNum", "hallNum", "bathRoomNum",
            "rentType", "expectCheckInTime", "totalFloor", "currentFloor", "description", "indoorFacility"};

    static void register(CloudServer cloud) {
        String rent = "tuya.industry.community.app.house.rent.";
        cloud.apis.put(rent + "list.publishable", call -> publishable(cloud, call));
        cloud.apis.put(rent + "list.published", call -> published(cloud, call));
        cloud.apis.put(rent + "detail", call -> detail(cloud, call, rental(cloud, call, false)));
        cloud.apis.put(rent + "params", call -> params(cloud, call));
        cloud.apis.put(rent + "publish", call -> publish(cloud, call, null));
        cloud.apis.put(rent + "republish", call -> publish(cloud, call, rental(cloud, call, true)));
        cloud.apis.put(rent + "put.on", call -> putOnOff(cloud, call, DOWN, UP));
        cloud.apis.put(rent + "put.off", call -> putOnOff(cloud, call, UP, DOWN));
        cloud.apis.put(rent + "statistic", call -> statistic(cloud, call));
        cloud.apis.put(rent + "block.hkmobile", call -> propertyPhone(cloud, call.postData.getString("blockId")));
        cloud.apis.put("tuya.industry.community.app.policies.list", call -> policies(cloud, call));
        String history = "tuya.industry.estate.app.houserentinghistory.";
        cloud.apis.put(history + "add", call -> saveTenant(cloud, call, null));
        cloud.apis.put(history + "update", call -> saveTenant(cloud, call, tenant(cloud, call)));
        cloud.apis.put(history + "list", call -> tenants(cloud, call));
        cloud.apis.put(history + "detail", call -> tenant(cloud, call));
        cloud.apis.put(history + "delete", call -> cloud.data.getJSONArray("tenantRecords").remove(tenant(cloud, call)));
    }

    /** The resident's own houses of the community that may be let: owned and reviewed (a shared house has a rental a room). */
    private static Object publishable(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        String blockId = call.postData.getString("blockId");
        JSONObject project = cloud.project(blockId);
        JSONArray answer = new JSONArray();
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (owns(call, house, blockId)) {
                JSONObject item = new JSONObject();
                item.put("roomId", house.getString("roomId"));
                item.put("roomAddress", address(project, house.getString("roomId")));
                answer.add(item);
            }
        }
        return answer;
    }

    private static boolean owns(CloudServer.Call call, JSONObject house, String blockId) {
        return house.getString("uid").equals(call.user.getString("uid")) && house.getString("projectId").equals(blockId)
                && house.getIntValue("role") == 2 && house.getIntValue("auditStatus") == 1;
    }

    /** The community, building and room a room is in, as one line. */
    private static String address(JSONObject project, String roomId) {
        for (JSONObject building : CloudServer.list(project, "buildings")) {
            for (JSONObject room : CloudServer.list(building, "rooms")) {
                if (room.getString("roomId").equals(roomId)) {
                    return project.getString("name") + " " + building.getString("name") + " " + room.getString("name");
                }
            }
        }
        return project.getString("name");
    }

    /** One page (from 1) of the resident's rentals in the community, the last changed first. */
    private static Object published(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        String blockId = call.postData.getString("blockId");
        cloud.project(blockId);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject rental : CloudServer.list(cloud.data, "rentals")) {
            if (rental.getString("blockId").equals(blockId) && rental.getString("uid").equals(call.user.getString("uid"))) {
                found.add(rental);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject rental) -> rental.getLongValue("gmtModified")).reversed());
        JSONArray data = new JSONArray();
        List<JSONObject> page = page(found, call);
        for (JSONObject rental : page) {
            JSONObject item = new JSONObject();
            for (String key : new String[]{"houseRentId", "title", "roomAddress", "roomArea", "houseRent", "houseState", "gmtModified"}) {
                item.put(key, rental.get(key));
            }
            List<String> images = ids(rental.getString("imageFileIds"));
            item.put("coverUrl", images.isEmpty() ? null : fileUrl(cloud, images.get(0)));
            data.add(item);
        }
        return pageAnswer(data, found.size(), call);
    }

    private static List<JSONObject> page(List<JSONObject> all, CloudServer.Call call) throws CloudServer.CloudException {
        int pageNo = Math.max(call.postData.getIntValue("pageNo"), 1);
        int pageSize = call.postData.getIntValue("pageSize");
        if (pageSize <= 0) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The page size must be positive");
        }
        int from = Math.min((pageNo - 1) * pageSize, all.size());
        return all.subList(from, Math.min(from + pageSize, all.size()));
    }

    private static JSONObject pageAnswer(JSONArray data, int total, CloudServer.Call call) {
        JSONObject answer = new JSONObject();
        answer.put("data", data);
        answer.put("totalCount", total);
        int pageNo = Math.max(call.postData.getIntValue("pageNo"), 1);
        answer.put("hasMore", pageNo * call.postData.getIntValue("pageSize") < total);
        return answer;
    }

    /** The rental the call names, of the community it names; with mine, only one of the resident's. */
    private static JSONObject rental(CloudServer cloud, CloudServer.Call call, boolean mine) throws CloudServer.CloudException {
        for (JSONObject rental : CloudServer.list(cloud.data, "rentals")) {
            if (rental.getString("houseRentId").equals(call.postData.getString("houseRentId"))
                    && rental.getString("blockId").equals(call.postData.getString("blockId"))) {
                if (mine && !rental.getString("uid").equals(call.user.getString("uid"))) {
                    throw new CloudServer.CloudException("NO_PERMISSION", "This is not your rental");
                }
                return rental;
            }
        }
        throw new CloudServer.CloudException("HOUSE_RENT_NOT_EXIST", "No such rental");
    }

    private static Object detail(CloudServer cloud, CloudServer.Call call, JSONObject rental) throws CloudServer.CloudException {
        JSONObject answer = rental.clone();
        answer.remove("uid");
        answer.put("blockName", cloud.project(rental.getString("blockId")).getString("name"));
        answer.put("hkMobile", propertyPhone(cloud, rental.getString("blockId")));
        answer.put("imageFileList", files(cloud, rental.getString("imageFileIds")));
        answer.put("fireImageFileList", files(cloud, rental.getString("fireImageFileIds")));
        String card = rental.getString("housePropertyCardFileId");
        answer.put("housePropertyCardFile", card == null || card.isEmpty() ? null : files(cloud, card).get(0));
        return answer;
    }

    private static List<String> ids(String ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (!id.isEmpty()) {
                list.add(id);
            }
        }
        return list;
    }

    /** A picture's address, as the cloud serves its uploads. */
    private static String fileUrl(CloudServer cloud, String id) {
        return cloud.url() + "/files/" + id;
    }

    private static JSONArray files(CloudServer cloud, String ids) {
        JSONArray files = new JSONArray();
        for (String id : ids(ids)) {
            JSONObject file = new JSONObject();
            file.put("fileId", id);
            file.put("fileUrl", fileUrl(cloud, id));
            files.add(file);
        }
        return files;
    }

    /** The community's own rental form parameters. */
    private static Object params(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        String blockId = call.postData.getString("blockId");
        cloud.project(blockId);
        JSONArray answer = new JSONArray();
        for (JSONObject param : CloudServer.list(cloud.data, "rentalParams")) {
            if (param.getString("projectId").equals(blockId)) {
                answer.add(param);
            }
        }
        return answer;
    }

    /**
     * Puts a house up for rent, or (given the rental) publishes a taken-off or rejected one again: either way it waits
     * for the property's review. Title, pictures and area are required, the rent may not be negative; the pictures are
     * the ids of uploads (or of the rental's pictures kept before).
     */
    private static Object publish(CloudServer cloud, CloudServer.Call call, JSONObject rental) throws CloudServer.CloudException {
        JSONObject post = call.postData;
        String blockId = post.getString("blockId");
        JSONObject project = cloud.project(blockId);
        String roomId = post.getString("roomId");
        boolean owner = false;
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            owner |= house.getString("roomId").equals(roomId) && owns(call, house, blockId);
        }
        if (!owner) {
            throw new CloudServer.CloudException("HOUSE_NOT_EXIST", "You own no such house");
        }
        if (rental != null && rental.getIntValue("houseState") != DOWN && rental.getIntValue("houseState") != REJECT) {
            throw new CloudServer.CloudException("HOUSE_STATE_ILLEGAL", "Only a rental taken off or rejected can be published again");
        }
        if (post.getString("title") == null || post.getString("title").trim().isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Give the rental a title");
        }
        if (ids(post.getString("imageFileIds")).isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Add pictures of the house");
        }
        if (post.getString("roomArea") == null || post.getString("roomArea").isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Give the house's area");
        }
        if (post.getLongValue("houseRent") < 0) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The rent may not be negative");
        }
        for (String pictures : new String[]{"imageFileIds", "fireImageFileIds", "housePropertyCardFileId"}) {
            for (String id : ids(post.getString(pictures))) {
                if (!cloud.files.containsKey(id) && (rental == null || !ids(rental.getString(pictures)).contains(id))) {
                    throw new CloudServer.CloudException("PARAM_ILLEGAL", "No such file " + id);
                }
            }
        }
        if (rental == null) {
            rental = new JSONObject();
            rental.put("houseRentId", "hr" + System.nanoTime());
            rental.put("uid", call.user.getString("uid"));
            rental.put("blockId", blockId);
            cloud.data.getJSONArray("rentals").add(rental);
        }
        rental.put("roomId", roomId);
        rental.put("roomAddress", address(project, roomId));
        for (String field : FIELDS) {
            rental.put(field, post.get(field));
        }
        rental.put("imageFileIds", post.getString("imageFileIds"));
        rental.put("fireImageFileIds", post.getString("fireImageFileIds"));
        rental.put("housePropertyCardFileId", post.getString("housePropertyCardFileId"));
        String snapshots = post.getString("paramSnapshotList");
        rental.put("paramSnapshotList", snapshots == null ? new JSONArray() : JSONArray.parseArray(snapshots));
        rental.put("houseState", AUDIT);
        rental.put("gmtModified", System.currentTimeMillis());
        return rental.getString("houseRentId");
    }

    /** Puts the resident's rental on offer (from taken off) or takes it off (from on offer). */
    private static Object putOnOff(CloudServer cloud, CloudServer.Call call, int from, int to) throws CloudServer.CloudException {
        JSONObject rental = rental(cloud, call, true);
        if (rental.getIntValue("houseState") != from) {
            throw new CloudServer.CloudException("HOUSE_STATE_ILLEGAL", to == UP ? "Only a rental taken off can be put on offer"
                    : "Only a rental on offer can be taken off");
        }
        rental.put("houseState", to);
        rental.put("putOffType", to == DOWN ? 1 : 0);
        rental.put("gmtModified", System.currentTimeMillis());
        return true;
    }

    /** How many rentals of the community are on offer. */
    private static Object statistic(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        String blockId = call.postData.getString("blockId");
        cloud.project(blockId);
        int on = 0;
        for (JSONObject rental : CloudServer.list(cloud.data, "rentals")) {
            if (rental.getString("blockId").equals(blockId) && rental.getIntValue("houseState") == UP) {
                on++;
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("on", on);
        return answer;
    }

    /** The community's property office phone (its first contact). */
    private static String propertyPhone(CloudServer cloud, String blockId) throws CloudServer.CloudException {
        List<JSONObject> contacts = CloudServer.list(cloud.project(blockId), "contacts");
        return contacts.isEmpty() ? "" : contacts.get(0).getString("phone");
    }

    private static Object policies(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        String blockId = call.postData.getString("blockId");
        cloud.project(blockId);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject policy : CloudServer.list(cloud.data, "rentalPolicies")) {
            if (policy.getString("projectId").equals(blockId)) {
                found.add(policy);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject policy) -> policy.getLongValue("createTime")).reversed());
        return pageAnswer(new JSONArray(new ArrayList<>(page(found, call))), found.size(), call);
    }

    /** Adds a tenant's record to the resident's rental, or changes one: name, phone, rent and period required. */
    private static Object saveTenant(CloudServer cloud, CloudServer.Call call, JSONObject record) throws CloudServer.CloudException {
        JSONObject post = call.postData;
        if (record == null) {
            rental(cloud, call, true);
        }
        for (String field : new String[]{"tenantName", "tenantPhone"}) {
            if (post.getString(field) == null || post.getString(field).trim().isEmpty()) {
                throw new CloudServer.CloudException("PARAM_ILLEGAL", "Give the tenant's " + (field.equals("tenantName") ? "name" : "phone"));
            }
        }
        if (post.getLongValue("rentEndTime") <= 0 || post.getLongValue("rentEndTime") < post.getLongValue("rentStartTime")) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The rent must end after it starts");
        }
        if (post.getLongValue("houseRent") < 0) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The rent may not be negative");
        }
        if (record == null) {
            record = new JSONObject();
            record.put("houseRentingHistoryId", "th" + System.nanoTime());
            record.put("houseRentId", post.getString("houseRentId"));
            record.put("blockId", post.getString("blockId"));
            if (cloud.data.getJSONArray("tenantRecords") == null) {
                cloud.data.put("tenantRecords", new JSONArray());
            }
            cloud.data.getJSONArray("tenantRecords").add(record);
        }
        for (String field : new String[]{"tenantName", "tenantPhone", "rentStartTime", "rentEndTime", "houseRent", "remark"}) {
            record.put(field, post.get(field));
        }
        record.put("gmtCreate", System.currentTimeMillis());
        return true;
    }

    /** The record the call names, of one of the resident's rentals. */
    private static JSONObject tenant(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject record : CloudServer.list(cloud.data, "tenantRecords")) {
            if (record.getString("houseRentingHistoryId").equals(call.postData.getString("houseRentingHistoryId"))
                    && record.getString("blockId").equals(call.postData.getString("blockId"))) {
                for (JSONObject rental : CloudServer.list(cloud.data, "rentals")) {
                    if (rental.getString("houseRentId").equals(record.getString("houseRentId"))
                            && rental.getString("uid").equals(call.user.getString("uid"))) {
                        return record;
                    }
                }
            }
        }
        throw new CloudServer.CloudException("RECORD_NOT_EXIST", "No such tenant record");
    }

    /** One page of a rental's tenant records, the last added first. */
    private static Object tenants(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject rental = rental(cloud, call, true);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : CloudServer.list(cloud.data, "tenantRecords")) {
            if (record.getString("houseRentId").equals(rental.getString("houseRentId"))) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject record) -> record.getLongValue("gmtCreate")).reversed());
        return pageAnswer(new JSONArray(new ArrayList<>(page(found, call))), found.size(), call);
    }
}
