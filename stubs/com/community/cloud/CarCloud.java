/*
 * Stands in for the cloud's car and parking APIs: a resident's cars in a community (list, plate
 * check, add with a driving licence photo, recommit, delete), their pass records, their monthly
 * cards, whether a car may buy one, and the upload of the licence photo; and a room's monthly card
 * applications (pages by review state, one in full, withdrawing one waiting for review). Starts from
 * the vehicles, pass records, monthly cards and applications of stubs/cloud-data.json and keeps what
 * requests add.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

final class CarCloud {
    /** A plate: a province character, a letter, then five or six letters and digits. */
    private static final Pattern PLATE = Pattern.compile("^\\p{IsHan}[A-Z][A-Z0-9\\p{IsHan}]{5,6}$");

    private final CloudServer cloud;
    /** Upload tokens handed out, to the uid of the resident they were given to. */
    private final Map<String, String> uploadTokens = new HashMap<>();
    /** Uploaded files by their temporary id, to the uid of the resident who sent them. */
    private final Map<String, String> uploads = new HashMap<>();
    private int nextVehicle;

    private CarCloud(CloudServer cloud) {
        this.cloud = cloud;
        nextVehicle = CloudServer.list(cloud.data, "vehicles").size();
    }

    static void register(CloudServer cloud) {
        CarCloud cars = new CarCloud(cloud);
        cloud.apis.put("tuya.industry.estate.vehicle.info", cars::vehicles);
        cloud.apis.put("tuya.industry.estate.vehicle.carnum.verify", cars::verifyPlate);
        cloud.apis.put("tuya.industry.estate.app.vehicle.add", cars::addVehicle);
        cloud.apis.put("tuya.industry.estate.app.vehicle.recommit", cars::recommitVehicle);
        cloud.apis.put("tuya.industry.estate.vehicle.resident.delete", cars::deleteVehicle);
        cloud.apis.put("tuya.industry.estate.vehicle.pass.app.page", cars::passRecords);
        cloud.apis.put("tuya.industry.estate.app.monthly.card.list", cars::monthlyCards);
        cloud.apis.put("tuya.industry.estate.monthly.app.pay.page", cars::payPage);
        cloud.apis.put("tuya.industry.estate.file.upload.token", cars::uploadToken);
        cloud.paths.put("/upload", cars::upload);
        cloud.apis.put("tuya.industry.community.app.vehicle.monthly.card.apply.list", cars::cardApplies);
        cloud.apis.put("tuya.industry.community.app.vehicle.monthly.card.apply.detail", cars::cardApply);
        cloud.apis.put("tuya.industry.community.app.vehicle.monthly.card.apply.cancel", cars::cancelCardApply);
        cloud.apis.put("tuya.industry.community.app.vehicle.monthly.card.order.list", cars::cardOrders);
    }

    /** The resident's cars in the community. */
    private Object vehicles(CloudServer.Call call) throws CloudServer.CloudException {
        cloud.project(call.postData.getString("projectId"));
        JSONObject answer = new JSONObject();
        JSONArray cars = new JSONArray();
        cars.addAll(own(call));
        answer.put("vehicleInfos", cars);
        return answer;
    }

    /** A plate can be bound when it is well formed and no car of the community has it yet. */
    private Object verifyPlate(CloudServer.Call call) throws CloudServer.CloudException {
        String plate = call.postData.getString("carNum");
        String projectId = call.postData.getString("projectId");
        cloud.project(projectId);
        JSONObject answer = new JSONObject();
        answer.put("opType", 1);
        if (plate == null || !PLATE.matcher(plate).matches()) {
            answer.put("success", false);
            answer.put("errMsg", "The plate number is not valid");
        } else if (taken(vehicle(projectId, plate), call)) {
            answer.put("success", false);
            answer.put("errMsg", "The plate " + plate + " is already bound in this community");
        } else {
            answer.put("success", true);
        }
        return answer;
    }

    /** Adds the car for review, with the licence photo the resident uploaded. */
    private Object addVehicle(CloudServer.Call call) throws CloudServer.CloudException {
        String projectId = call.postData.getString("projectId");
        String plate = call.postData.getString("carNum");
        cloud.project(projectId);
        if (plate == null || !PLATE.matcher(plate).matches() || vehicle(projectId, plate) != null) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The plate number can't be bound");
        }
        String photo = licencePhoto(call);
        JSONObject car = new JSONObject();
        car.put("residentVehicleId", "rv" + (++nextVehicle));
        car.put("uid", call.user.getString("uid"));
        car.put("projectId", projectId);
        car.put("carNum", plate);
        car.put("drivingLicenseImg", photo);
        car.put("reviewStatus", 0);
        car.put("bindStatus", 0);
        cloud.data.getJSONArray("vehicles").add(car);
        return success();
    }

    /** Sends a denied car for review again, with its new plate and photo. */
    private Object recommitVehicle(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject car = ownVehicle(call);
        String plate = call.postData.getString("carNum");
        JSONObject other = vehicle(car.getString("projectId"), plate);
        if (plate == null || !PLATE.matcher(plate).matches() || (other != null && other != car)) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The plate number can't be bound");
        }
        car.put("drivingLicenseImg", licencePhoto(call));
        car.put("carNum", plate);
        car.put("reviewStatus", 0);
        car.remove("comments");
        return success();
    }

    private Object deleteVehicle(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject car : own(call)) {
            if (car.getString("residentVehicleId").equals(call.postData.getString("residentVehicleId"))) {
                cloud.data.getJSONArray("vehicles").remove(car);
                return success();
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("errMsg", "No such car");
        return answer;
    }

    /** A page of the passes of the resident's cars in the community, the latest first. */
    private Object passRecords(CloudServer.Call call) throws CloudServer.CloudException {
        cloud.project(call.postData.getString("projectId"));
        JSONArray records = new JSONArray();
        for (JSONObject record : CloudServer.list(cloud.data, "passRecords")) {
            for (JSONObject car : own(call)) {
                if (car.getString("carNum").equals(record.getString("carNum"))) {
                    records.add(record);
                }
            }
        }
        records.sort((a, b) -> Long.compare(time((JSONObject) b), time((JSONObject) a)));
        return page(records, call.postData);
    }

    /** A page of the monthly cards of one of the resident's cars. */
    private Object monthlyCards(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject car = ownVehicle(call);
        JSONArray cards = new JSONArray();
        for (JSONObject card : CloudServer.list(cloud.data, "monthlyCards")) {
            if (card.getString("residentVehicleId").equals(car.getString("residentVehicleId"))) {
                cards.add(card);
            }
        }
        return page(cards, call.postData);
    }

    /**
     * Whether the car has monthly cards, and whether it may go to the page that buys one: an
     * approved car without a parking right, in a community that sells them. Each is "1" or "0".
     */
    private Object payPage(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject car = ownVehicle(call);
        boolean hasCards = false;
        for (JSONObject card : CloudServer.list(cloud.data, "monthlyCards")) {
            hasCards |= card.getString("residentVehicleId").equals(car.getString("residentVehicleId"));
        }
        boolean canBuy = cloud.project(car.getString("projectId")).getBooleanValue("monthlyCardOnSale")
                && car.getIntValue("reviewStatus") == 1 && car.getIntValue("bindStatus") == 0;
        JSONObject answer = new JSONObject();
        answer.put("monthlyCardData", hasCards ? "1" : "0");
        answer.put("payPage", canBuy ? "1" : "0");
        return answer;
    }

    /** A token for one upload of a resident's file, with the address to send it to. */
    private Object uploadToken(CloudServer.Call call) {
        String token = UUID.randomUUID().toString().replace("-", "");
        uploadTokens.put(token, call.user.getString("uid"));
        JSONObject answer = new JSONObject();
        answer.put("token", token);
        answer.put("uploadUrl", cloud.url() + "/upload");
        return answer;
    }

    /** Takes a file sent with an upload token; answers the temporary id it is known by. */
    private void upload(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String uid = uploadTokens.remove(String.valueOf(exchange.getRequestHeaders().getFirst("file_upload_token")));
        JSONObject answer = new JSONObject();
        if (uid == null || body.length == 0) {
            answer.put("success", false);
            answer.put("errorMsg", "The upload token is not valid");
        } else {
            String id = "tmp" + UUID.randomUUID().toString().replace("-", "");
            uploads.put(id, uid);
            cloud.files.put(id, body);
            JSONObject result = new JSONObject();
            result.put("tmp_file_id", id);
            answer.put("success", true);
            answer.put("result", result);
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The review states by the codes a list asks for (0: all). */
    private static final String[] APPLY_STATES = {null, "PENDING", "PASS", "REFUSE", "CANCEL"};

    /** A page of the room's monthly card applications of one review state, the latest first. */
    private Object cardApplies(CloudServer.Call call) throws CloudServer.CloudException {
        String roomId = call.postData.getString("roomId");
        livesIn(call, roomId);
        int state = call.postData.getIntValue("auditStatus");
        if (state < 0 || state >= APPLY_STATES.length) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "No such review state");
        }
        JSONArray applies = new JSONArray();
        for (JSONObject apply : CloudServer.list(cloud.data, "monthlyCardApplies")) {
            if (apply.getString("projectId").equals(call.postData.getString("blockId")) && apply.getString("roomId").equals(roomId)
                    && (state == 0 || APPLY_STATES[state].equals(apply.getString("applyStatus")))) {
                applies.add(apply);
            }
        }
        applies.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("applyTime"), ((JSONObject) a).getLongValue("applyTime")));
        JSONObject page = page(applies, call.postData);
        JSONObject answer = new JSONObject();
        answer.put("cardList", page.get("data"));
        answer.put("hasMore", page.get("hasMore"));
        answer.put("total", applies.size());
        return answer;
    }

    /** One application of the resident's room in full, with the amount due for its periods. */
    private Object cardApply(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject apply = ownApply(call);
        JSONObject answer = new JSONObject(apply);
        answer.put("amount", amountDue(apply));
        JSONObject lot = new JSONObject();
        lot.put("id", apply.getString("parkingLotId"));
        lot.put("name", apply.getString("parkingLotName"));
        answer.put("parkingLot", lot);
        return answer;
    }

    /**
     * A page of the resident's monthly card orders in the community (the approved applications that
     * have an order), of the payment states asked for (a comma-separated list; none: all), the latest first.
     */
    private Object cardOrders(CloudServer.Call call) throws CloudServer.CloudException {
        String blockId = call.postData.getString("blockId");
        cloud.project(blockId);
        String states = call.postData.getString("payStatus");
        List<String> wanted = states == null || states.isEmpty() ? null : java.util.Arrays.asList(states.split(","));
        JSONArray orders = new JSONArray();
        for (JSONObject apply : CloudServer.list(cloud.data, "monthlyCardApplies")) {
            String state = apply.getString("auditStatus");
            if (apply.getString("monthlyCardOrderId") == null || !apply.getString("projectId").equals(blockId)
                    || !apply.getString("uid").equals(call.user.getString("uid")) || (wanted != null && !wanted.contains(state))) {
                continue;
            }
            JSONObject order = new JSONObject();
            order.put("monthlyCardOrderId", apply.getString("monthlyCardOrderId"));
            order.put("parkingLotId", apply.getString("parkingLotId"));
            order.put("parkingLotName", apply.getString("parkingLotName"));
            JSONArray plates = new JSONArray();
            plates.add(apply.getString("plateNumber"));
            order.put("plateNumbers", plates);
            order.put("amount", amountDue(apply));
            order.put("payStatus", state);
            order.put("createTime", apply.getLongValue("auditTime"));
            orders.add(order);
        }
        orders.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("createTime"), ((JSONObject) a).getLongValue("createTime")));
        JSONObject page = page(orders, call.postData);
        JSONObject answer = new JSONObject();
        answer.put("list", page.get("data"));
        answer.put("hasMore", page.get("hasMore"));
        answer.put("totalCount", orders.size());
        return answer;
    }

    /** What an application's periods cost: its card's price times the number of periods. */
    private static String amountDue(JSONObject apply) {
        return new java.math.BigDecimal(apply.getJSONObject("parkingCard").getString("price"))
                .multiply(java.math.BigDecimal.valueOf(apply.getIntValue("periodCount"))).toPlainString();
    }

    /** Withdraws an application that still waits for the property's review. */
    private Object cancelCardApply(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject apply = ownApply(call);
        if (!"PENDING".equals(apply.getString("applyStatus"))) {
            throw new CloudServer.CloudException("APPLY_STATUS_ERROR", "Only an application waiting for review can be withdrawn");
        }
        apply.put("applyStatus", "CANCEL");
        return true;
    }

    private JSONObject ownApply(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject apply : CloudServer.list(cloud.data, "monthlyCardApplies")) {
            if (apply.getString("cardApplyId").equals(call.postData.getString("cardApplyId"))
                    && apply.getString("projectId").equals(call.postData.getString("blockId"))) {
                livesIn(call, apply.getString("roomId"));
                return apply;
            }
        }
        throw new CloudServer.CloudException("APPLY_NOT_EXIST", "No such application");
    }

    /** The resident lives in the room of the community (moved in). */
    private void livesIn(CloudServer.Call call, String roomId) throws CloudServer.CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid")) && house.getString("projectId").equals(call.postData.getString("blockId"))
                    && house.getString("roomId").equals(roomId) && house.getIntValue("auditStatus") == 1) {
                return;
            }
        }
        throw new CloudServer.CloudException("NO_PERMISSION", "You don't live in this room");
    }

    private String licencePhoto(CloudServer.Call call) throws CloudServer.CloudException {
        String photo = call.postData.getString("drivingLicenseImg");
        if (photo == null || !call.user.getString("uid").equals(uploads.get(photo))) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Add the photo of the driving licence");
        }
        return photo;
    }

    private List<JSONObject> own(CloudServer.Call call) {
        List<JSONObject> cars = CloudServer.list(cloud.data, "vehicles");
        cars.removeIf(car -> !car.getString("uid").equals(call.user.getString("uid"))
                || !car.getString("projectId").equals(call.postData.getString("projectId")));
        return cars;
    }

    private JSONObject ownVehicle(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject car : own(call)) {
            if (car.getString("residentVehicleId").equals(call.postData.getString("residentVehicleId"))) {
                return car;
            }
        }
        throw new CloudServer.CloudException("VEHICLE_NOT_EXIST", "No such car");
    }

    private JSONObject vehicle(String projectId, String plate) {
        for (JSONObject car : CloudServer.list(cloud.data, "vehicles")) {
            if (car.getString("projectId").equals(projectId) && car.getString("carNum").equals(plate)) {
                return car;
            }
        }
        return null;
    }

    /** A plate's car keeps it from another binding, unless it is the resident's own denied car, which may be sent again. */
    private static boolean taken(JSONObject car, CloudServer.Call call) {
        return car != null && !(car.getString("uid").equals(call.user.getString("uid")) && car.getIntValue("reviewStatus") == 2);
    }

    private static long time(JSONObject record) {
        return "EXIT".equals(record.getString("passDirection")) ? record.getLongValue("leaveTime") : record.getLongValue("intoTime");
    }

    /** Page pageNo (from 1) of pageSize items, and whether more follow. */
    private static JSONObject page(JSONArray items, JSONObject post) {
        int size = Math.max(1, post.getIntValue("pageSize"));
        int from = Math.max(0, post.getIntValue("pageNo") - 1) * size;
        JSONObject answer = new JSONObject();
        answer.put("data", new JSONArray(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()))));
        answer.put("hasMore", from + size < items.size());
        return answer;
    }

    private static JSONObject success() {
        JSONObject answer = new JSONObject();
        answer.put("success", "true");
        return answer;
    }
}
