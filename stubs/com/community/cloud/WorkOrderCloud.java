/*
 * Stands in for the cloud's repair work order APIs and its file store, as part of the cloud
 * replacement: a resident lists a community's repair categories, reports a repair with pictures
 * and an appointment, pages through their work orders by state, reads one with its history,
 * cancels an open one and evaluates a completed one. The categories and the orders the property
 * already worked on are in stubs/cloud-data.json ("workOrderCategories" of a project,
 * "workOrders"); new ones are kept in memory. Pictures come through the cloud's upload (see
 * CarCloud) and are served from /files/{id}.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

final class WorkOrderCloud {
    private final CloudServer cloud;

    private WorkOrderCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        WorkOrderCloud orders = new WorkOrderCloud(cloud);
        cloud.apis.put("tuya.industry.estate.app.service.order.category.get", orders::categories);
        cloud.apis.put("tuya.industry.estate.app.service.order.add", orders::add);
        cloud.apis.put("tuya.industry.estate.app.service.order.page", orders::page);
        cloud.apis.put("tuya.industry.estate.app.service.order.detail", orders::detail);
        cloud.apis.put("tuya.industry.estate.app.service.order.invalid", orders::invalid);
        cloud.apis.put("tuya.industry.estate.app.service.order.evaluate", orders::evaluate);
        cloud.apis.put("tuya.industry.estate.app.community.my.info", orders::myInfo);
        cloud.paths.put("/files/", orders::file);
    }

    /** The categories of a community that apply to a region (3 indoor, 1 public area). */
    private Object categories(CloudServer.Call call) throws CloudServer.CloudException {
        int region = call.postData.getIntValue("region");
        JSONArray data = new JSONArray();
        for (JSONObject category : CloudServer.list(cloud.project(call.postData.getString("projectId")), "workOrderCategories")) {
            if (category.getJSONArray("regions").contains(region)) {
                JSONObject answer = new JSONObject(new HashMap<>(category));
                answer.remove("regions");
                data.add(answer);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("data", data);
        return answer;
    }

    private Object add(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = call.postData;
        String content = post.getString("orderContent");
        if (content == null || content.trim().isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Describe the problem");
        }
        long start = post.getLongValue("expireStartDate");
        long end = post.getLongValue("expireEndDate");
        if (start > 0 && (end <= start || start < System.currentTimeMillis())) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The appointment time has passed");
        }
        JSONObject order = new JSONObject();
        order.put("serviceOrderId", "WO" + System.currentTimeMillis() + (orders().size() + 1));
        order.put("uid", call.user.getString("uid"));
        order.put("projectId", post.getString("projectId"));
        order.put("roomId", post.getString("roomId"));
        order.put("roomAddress", roomAddress(post.getString("projectId"), post.getString("roomId")));
        order.put("creator", call.user.getString("nickName"));
        order.put("region", post.getIntValue("region"));
        order.put("category", post.getLongValue("categoryId"));
        order.put("categoryString", categoryName(post.getString("projectId"), post.getLongValue("categoryId")));
        order.put("orderContent", content);
        order.put("attachments", fileUrls(post.getString("attachments")));
        order.put("expireStartDate", start);
        order.put("expireEndDate", end);
        order.put("status", "Pending");
        order.put("stars", -1);
        order.put("createTime", System.currentTimeMillis());
        order.put("operationLogList", new JSONArray());
        log(order, "create", content);
        orders().add(order);
        return order.getString("serviceOrderId");
    }

    /** The caller's orders of a room, newest first, a page at a time; status lists the states asked for ("" all). */
    private Object page(CloudServer.Call call) {
        String status = call.postData.getString("status");
        List<String> states = status == null || status.isEmpty() ? null : Arrays.asList(status.split(","));
        JSONArray mine = new JSONArray();
        for (JSONObject order : CloudServer.list(cloud.data, "workOrders")) {
            if (order.getString("uid").equals(call.user.getString("uid"))
                    && order.getString("projectId").equals(call.postData.getString("projectId"))
                    && order.getString("roomId").equals(call.postData.getString("roomId"))
                    && (states == null || states.contains(order.getString("status")))) {
                mine.add(record(order));
            }
        }
        mine.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("createTime"), ((JSONObject) a).getLongValue("createTime")));
        int size = Math.max(call.postData.getIntValue("pageSize"), 1);
        int from = Math.max(call.postData.getIntValue("pageNo") - 1, 0) * size;
        JSONObject answer = new JSONObject();
        answer.put("data", new JSONArray(mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))));
        answer.put("hasMore", from + size < mine.size());
        return answer;
    }

    private static JSONObject record(JSONObject order) {
        JSONObject record = new JSONObject(new HashMap<>(order));
        JSONArray logs = order.getJSONArray("operationLogList");
        record.put("lastOperationTime", logs.getJSONObject(logs.size() - 1).getLongValue("operationTime"));
        record.remove("operationLogList");
        record.remove("uid");
        return record;
    }

    private Object detail(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject answer = new JSONObject(new HashMap<>(order(call)));
        answer.remove("uid");
        return answer;
    }

    /** Cancels an order the property has not completed yet. */
    private Object invalid(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject order = order(call);
        if (!Arrays.asList("WaitingForDistribute", "Pending", "Processing").contains(order.getString("status"))) {
            throw new CloudServer.CloudException("ORDER_STATUS_ERROR", "This work order can no longer be cancelled");
        }
        order.put("status", "Cancelled");
        log(order, "discard", null).put("invalidReason", "Cancelled by the resident");
        JSONObject answer = new JSONObject();
        answer.put("result", true);
        return answer;
    }

    /** Evaluates a completed order once: one to five stars and a comment. */
    private Object evaluate(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject order = order(call);
        int stars = call.postData.getIntValue("serviceEvaluate");
        if (!Arrays.asList("Completed", "Closed").contains(order.getString("status")) || order.getIntValue("stars") >= 0) {
            throw new CloudServer.CloudException("ORDER_STATUS_ERROR", "This work order can't be evaluated");
        }
        if (stars < 1 || stars > 5) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Give one to five stars");
        }
        order.put("stars", stars);
        JSONObject log = log(order, "revisit", null);
        log.put("evaluation", call.postData.getString("content"));
        log.put("stars", stars);
        log.put("attachments", fileUrls(call.postData.getString("attachments")));
        return true;
    }

    /** The resident as the community knows them in a room of theirs. */
    private Object myInfo(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid"))
                    && house.getString("projectId").equals(call.postData.getString("projectId"))
                    && house.getString("roomId").equals(call.postData.getString("roomId"))) {
                JSONObject answer = new JSONObject();
                answer.put("name", house.getString("nickName"));
                return answer;
            }
        }
        throw new CloudServer.CloudException("HOUSE_NOT_EXIST", "No such house of yours");
    }

    /** An uploaded file: the content of the upload's first part. */
    private void file(HttpExchange exchange) throws IOException {
        byte[] upload = cloud.files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        byte[] content = upload == null ? null : filePart(upload);
        exchange.sendResponseHeaders(content == null ? 404 : 200, content == null ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (content != null) {
                out.write(content);
            }
        }
    }

    /** The content of the first part of a multipart body: after its headers, up to the next boundary. */
    private static byte[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        int start = text.indexOf("\r\n\r\n");
        if (lineEnd < 0 || start < 0) {
            return null;
        }
        int end = text.indexOf("\r\n" + text.substring(0, lineEnd), start);
        return end < 0 ? null : Arrays.copyOfRange(body, start + 4, end);
    }

    /** The addresses of uploaded files, from their comma-separated temporary ids. */
    private JSONArray fileUrls(String ids) throws CloudServer.CloudException {
        JSONArray urls = new JSONArray();
        for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            if (!cloud.files.containsKey(id)) {
                throw new CloudServer.CloudException("PARAM_ILLEGAL", "No such file " + id);
            }
            urls.add(cloud.url() + "/files/" + id);
        }
        return urls;
    }

    private JSONArray orders() {
        return cloud.data.getJSONArray("workOrders");
    }

    /** The caller's order that the call names. */
    private JSONObject order(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject order : CloudServer.list(cloud.data, "workOrders")) {
            if (order.getString("serviceOrderId").equals(call.postData.getString("serviceOrderId"))
                    && order.getString("uid").equals(call.user.getString("uid"))) {
                return order;
            }
        }
        throw new CloudServer.CloudException("ORDER_NOT_EXIST", "No such work order");
    }

    private static JSONObject log(JSONObject order, String type, String content) {
        JSONObject log = new JSONObject();
        log.put("operationType", type);
        log.put("operationTime", System.currentTimeMillis());
        log.put("content", content);
        order.getJSONArray("operationLogList").add(log);
        return log;
    }

    /** "Main category/sub category" of a category id. */
    private String categoryName(String projectId, long categoryId) throws CloudServer.CloudException {
        for (JSONObject category : CloudServer.list(cloud.project(projectId), "workOrderCategories")) {
            for (JSONObject sub : CloudServer.list(category, "children")) {
                if (sub.getLongValue("categoryId") == categoryId) {
                    return category.getString("name") + "/" + sub.getString("name");
                }
            }
        }
        throw new CloudServer.CloudException("PARAM_ILLEGAL", "No such category");
    }

    private String roomAddress(String projectId, String roomId) throws CloudServer.CloudException {
        JSONObject project = cloud.project(projectId);
        for (JSONObject building : CloudServer.list(project, "buildings")) {
            for (JSONObject room : CloudServer.list(building, "rooms")) {
                if (room.getString("roomId").equals(roomId)) {
                    return project.getString("name") + " " + building.getString("name") + " " + room.getString("name");
                }
            }
        }
        throw new CloudServer.CloudException("ROOM_NOT_EXIST", "No such room");
    }
}
