/*
 * Stands in for the cloud's visitor APIs, as part of the cloud replacement: a resident registers
 * visitors to a house of theirs, gets each one's pass and lists them by whether they came. The
 * visitors who came are in stubs/cloud-data.json ("visitors" with the gate they came through);
 * registered ones are kept in memory.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class VisitorCloud {
    private final CloudServer cloud;

    private VisitorCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        VisitorCloud visitors = new VisitorCloud(cloud);
        cloud.apis.put("tuya.industry.estate.owner.info", visitors::ownerInfo);
        cloud.apis.put("tuya.industry.estate.app.visitors.config.query", visitors::config);
        cloud.apis.put("tuya.industry.estate.visitor.info.create", visitors::create);
        cloud.apis.put("tuya.industry.estate.visitor.qr.info", visitors::qrInfo);
        cloud.apis.put("tuya.industry.estate.visitor.info", visitors::info);
        cloud.apis.put("tuya.industry.estate.visitor.log.list", visitors::logList);
    }

    /** The caller's house in the posted community and room. */
    private JSONObject house(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid"))
                    && house.getString("projectId").equals(call.postData.getString("projectId"))
                    && house.getString("roomId").equals(call.postData.getString("roomId"))) {
                return house;
            }
        }
        throw new CloudServer.CloudException("HOUSE_NOT_EXIST", "No such house of yours");
    }

    private Object ownerInfo(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject answer = new JSONObject();
        answer.put("ownerName", call.user.getString("nickName"));
        answer.put("ownerMobile", call.user.getString("mobile"));
        answer.put("ownerAddress", cloud.home(house(call)).getString("houseAddress"));
        return answer;
    }

    /** Whether the community lets visitors come by car: hasCar 1 if so. */
    private Object config(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject answer = new JSONObject();
        answer.put("hasCar", cloud.project(call.postData.getString("projectId")).getIntValue("visitorCar"));
        return answer;
    }

    private Object create(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = call.postData;
        JSONObject house = house(call);
        long visitTime = post.getLongValue("visitTime");
        long effectiveTime = post.getLongValue("effectiveTime");
        if (post.getString("name") == null || post.getString("name").trim().isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The visitor's name is missing");
        }
        if (post.getString("phone") == null || !post.getString("phone").matches("1\\d{10}")) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The visitor's mobile number is not valid");
        }
        if (effectiveTime <= visitTime || effectiveTime <= System.currentTimeMillis()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The visit must end after it starts and after now");
        }
        boolean car = "1".equals(post.getString("ifCar"));
        if (car && cloud.project(house.getString("projectId")).getIntValue("visitorCar") != 1) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Visitors can't come by car here");
        }
        JSONArray visitors = visitors();
        JSONObject visitor = new JSONObject();
        visitor.put("visitorId", "v" + (1000 + visitors.size()));
        visitor.put("uid", call.user.getString("uid"));
        visitor.put("projectId", house.getString("projectId"));
        visitor.put("roomId", house.getString("roomId"));
        visitor.put("name", post.getString("name").trim());
        visitor.put("sex", post.getIntValue("sex"));
        visitor.put("phone", post.getString("phone"));
        visitor.put("visitTime", visitTime);
        visitor.put("effectiveTime", effectiveTime);
        visitor.put("faceImage", post.getString("faceImage"));
        visitor.put("carNum", car ? post.getString("carNum") : null);
        visitor.put("pass", UUID.randomUUID().toString());
        visitors.add(visitor);
        JSONObject answer = new JSONObject();
        answer.put("visitorId", visitor.getString("visitorId"));
        return answer;
    }

    private JSONArray visitors() {
        JSONArray visitors = cloud.data.getJSONArray("visitors");
        if (visitors == null) {
            visitors = new JSONArray();
            cloud.data.put("visitors", visitors);
        }
        return visitors;
    }

    /** A visitor the caller registered. */
    private JSONObject visitor(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject visitor : CloudServer.list(cloud.data, "visitors")) {
            if (visitor.getString("visitorId").equals(call.postData.getString("visitorId"))
                    && visitor.getString("uid").equals(call.user.getString("uid"))) {
                return visitor;
            }
        }
        throw new CloudServer.CloudException("VISITOR_NOT_EXIST", "No such visitor");
    }

    private Object qrInfo(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject answer = new JSONObject();
        answer.put("QRContent", visitor(call).getString("pass"));
        return answer;
    }

    /** The pass's details; expire is 1 while the pass is still good, 0 once it has ended. */
    private Object info(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject visitor = visitor(call);
        JSONObject project = cloud.project(visitor.getString("projectId"));
        JSONObject answer = new JSONObject();
        answer.put("name", visitor.getString("name"));
        answer.put("sex", visitor.getIntValue("sex"));
        answer.put("ownerName", call.user.getString("nickName"));
        answer.put("projectName", project.getString("name"));
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("roomId").equals(visitor.getString("roomId"))) {
                answer.put("roomAddress", cloud.home(house).getString("houseAddress"));
            }
        }
        answer.put("visitorTime", visitor.getLongValue("visitTime"));
        answer.put("effectiveTime", visitor.getLongValue("effectiveTime"));
        answer.put("faceImage", visitor.getString("faceImage"));
        answer.put("carNum", visitor.getString("carNum"));
        answer.put("expire", visitor.getLongValue("effectiveTime") > System.currentTimeMillis() ? 1 : 0);
        return answer;
    }

    /**
     * A page of the house's visitors, newest first: visitorStatus 1 lists those who came through
     * a gate, 0 those who didn't yet.
     */
    private Object logList(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = call.postData;
        JSONObject house = house(call);
        boolean visited = post.getIntValue("visitorStatus") == 1;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject visitor : CloudServer.list(cloud.data, "visitors")) {
            if (visitor.getString("roomId").equals(house.getString("roomId"))
                    && visitor.containsKey("deviceAddress") == visited) {
                found.add(visitor);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject v) -> v.getLongValue("visitTime")).reversed());
        int size = post.getIntValue("pageSize");
        int from = (post.getIntValue("pageNo") - 1) * size;
        if (size <= 0 || from < 0) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Pages start at 1 and hold at least one record");
        }
        JSONArray page = new JSONArray();
        for (JSONObject visitor : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            JSONObject record = new JSONObject();
            record.put("visitorId", visitor.getString("visitorId"));
            record.put("name", visitor.getString("name"));
            record.put("visitorTime", visitor.getLongValue("visitTime"));
            record.put("deviceAddress", visitor.getString("deviceAddress"));
            record.put("accessType", visitor.getString("accessType"));
            page.add(record);
        }
        JSONObject answer = new JSONObject();
        answer.put("data", page);
        answer.put("totalRecord", found.size());
        return answer;
    }
}
