/*
 * Stands in for the cloud's camera storage service: a camera's cloud storage state and key ("cloudStorage" in the
 * data file, one entry a camera), the days that hold its recorded pieces in a time zone, a span's pieces and events,
 * and deleting a span (a piece across its edge is cut back to what lies outside). Only the members of the camera's
 * home reach it. Part of the cloud replacement (CloudServer); deletions are kept in memory.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

class CameraCloud {
    private static final String API = "tuya.m.ipc.cloud.";

    static void register(CloudServer cloud) {
        cloud.apis.put(API + "storage.status", call -> {
            JSONObject storage = storage(cloud, call);
            JSONObject answer = new JSONObject();
            answer.put("status", storage.getIntValue("status"));
            answer.put("key", storage.getString("key"));
            return answer;
        });
        cloud.apis.put(API + "days", call -> days(cloud, call));
        cloud.apis.put(API + "timeline", call -> within(cloud, call, false));
        cloud.apis.put(API + "events", call -> within(cloud, call, true));
        cloud.apis.put(API + "delete", call -> delete(cloud, call));
    }

    /** The camera's storage entry, when the user is a member of the camera's home. */
    private static JSONObject storage(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        String devId = call.postData.getString("devId");
        for (JSONObject device : CloudServer.list(cloud.data, "devices")) {
            if (device.getString("devId").equals(devId)) {
                for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
                    if (house.getIntValue("gid") == device.getIntValue("gid") && house.getString("uid").equals(call.user.getString("uid"))) {
                        for (JSONObject storage : CloudServer.list(cloud.data, "cloudStorage")) {
                            if (storage.getString("devId").equals(devId)) {
                                return storage;
                            }
                        }
                        throw new CloudServer.CloudException("NO_CLOUD_SERVICE", "The camera has no cloud storage");
                    }
                }
            }
        }
        throw new CloudServer.CloudException("DEVICE_NOT_EXIST", "No such camera in your homes");
    }

    /** The camera's pieces, in time order. */
    private static List<JSONObject> pieces(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        JSONArray pieces = storage(cloud, call).getJSONArray("pieces");
        pieces.sort((a, b) -> Long.compare(((JSONObject) a).getLongValue("startTime"), ((JSONObject) b).getLongValue("startTime")));
        List<JSONObject> list = new ArrayList<>();
        for (Object piece : pieces) {
            list.add((JSONObject) piece);
        }
        return list;
    }

    /** The days (in the time zone asked) that hold a piece's start, with their bounds in seconds. */
    private static Object days(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        TimeZone zone = TimeZone.getTimeZone(call.postData.getString("timeZone"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(zone);
        JSONArray answer = new JSONArray();
        String last = null;
        for (JSONObject piece : pieces(cloud, call)) {
            long start = piece.getLongValue("startTime");
            String day = format.format(start * 1000);
            if (!day.equals(last)) {
                Calendar calendar = Calendar.getInstance(zone);
                calendar.setTimeInMillis(start * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                JSONObject item = new JSONObject();
                item.put("uploadDay", day);
                item.put("currentStartDayTime", calendar.getTimeInMillis() / 1000);
                calendar.add(Calendar.DATE, 1);
                item.put("currentDayEndTime", calendar.getTimeInMillis() / 1000);
                answer.add(item);
                last = day;
            }
        }
        return answer;
    }

    /** The pieces (or the events, with their type and picture) that overlap start..end. */
    private static Object within(CloudServer cloud, CloudServer.Call call, boolean events) throws CloudServer.CloudException {
        long start = call.postData.getLongValue("startTime");
        long end = call.postData.getLongValue("endTime");
        if (start > end) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The span ends before it starts");
        }
        JSONArray answer = new JSONArray();
        for (JSONObject piece : pieces(cloud, call)) {
            if (piece.getLongValue("endTime") >= start && piece.getLongValue("startTime") <= end
                    && (!events || piece.containsKey("event"))) {
                JSONObject item = new JSONObject();
                item.put("startTime", piece.getLongValue("startTime"));
                item.put("endTime", piece.getLongValue("endTime"));
                if (events) {
                    item.put("v", piece.getIntValue("event"));
                    item.put("snapshotUrl", "");
                }
                answer.add(item);
            }
        }
        return answer;
    }

    /** Deletes start..end of the camera's recordings; pieces across an edge keep what lies outside it. */
    private static Object delete(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        long start = call.postData.getLongValue("startTime");
        long end = call.postData.getLongValue("endTime");
        if (start > end) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The span ends before it starts");
        }
        JSONArray pieces = storage(cloud, call).getJSONArray("pieces");
        List<JSONObject> kept = new ArrayList<>();
        for (Iterator<Object> it = pieces.iterator(); it.hasNext(); ) {
            JSONObject piece = (JSONObject) it.next();
            long pieceStart = piece.getLongValue("startTime");
            long pieceEnd = piece.getLongValue("endTime");
            if (pieceEnd < start || pieceStart > end) {
                continue;
            }
            it.remove();
            if (pieceStart < start) {
                JSONObject before = new JSONObject(piece);
                before.put("endTime", start - 1);
                kept.add(before);
            }
            if (pieceEnd > end) {
                JSONObject after = new JSONObject(piece);
                after.put("startTime", end + 1);
                kept.add(after);
            }
        }
        pieces.addAll(kept);
        return true;
    }
}
