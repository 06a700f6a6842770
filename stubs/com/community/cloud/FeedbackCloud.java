/*
 * Stands in for the cloud's property feedback: a resident sends a complaint or praise (with pictures sent through
 * the cloud's upload, served from /files/{id}) about a house they live in, and lists the house's feedback with the
 * property's replies.
 * Part of the cloud replacement (CloudServer); the feedback is the data's "feedbacks".
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class FeedbackCloud {
    static final int MAX_LENGTH = 300;

    static void register(CloudServer cloud) {
        cloud.apis.put("tuya.industry.community.app.property.feedback.add", call -> add(cloud, call));
        cloud.apis.put("tuya.industry.community.app.property.feedback.list", call -> list(cloud, call));
    }

    private static Object add(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = call.postData;
        house(cloud, call);
        int type = post.getIntValue("type");
        if (type != 1 && type != 2) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Choose complaint or praise");
        }
        String text = post.getString("feedback");
        if (text == null || text.trim().isEmpty()) {
            throw new CloudServer.CloudException("FEEDBACK_EMPTY", "Say what the feedback is about");
        }
        if (text.length() > MAX_LENGTH) {
            throw new CloudServer.CloudException("FEEDBACK_TOO_LONG", "At most " + MAX_LENGTH + " characters");
        }
        JSONArray pictures = new JSONArray();
        String ids = post.getString("feedbackImg");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (!id.isEmpty()) {
                if (!cloud.files.containsKey(id)) {
                    throw new CloudServer.CloudException("FILE_NOT_EXIST", "No such uploaded picture: " + id);
                }
                pictures.add(cloud.url() + "/files/" + id);
            }
        }
        JSONObject feedback = new JSONObject();
        feedback.put("projectId", post.getString("blockId"));
        feedback.put("roomId", post.getString("roomId"));
        feedback.put("uid", call.user.getString("uid"));
        feedback.put("type", type);
        feedback.put("feedback", text);
        feedback.put("feedbackImg", pictures);
        feedback.put("gmtCreate", System.currentTimeMillis());
        if (cloud.data.getJSONArray("feedbacks") == null) {
            cloud.data.put("feedbacks", new JSONArray());
        }
        cloud.data.getJSONArray("feedbacks").add(feedback);
        return true;
    }

    /** One page (from 1) of the house's feedback, newest first, with whether more follow and the count. */
    private static Object list(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = call.postData;
        house(cloud, call);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject feedback : CloudServer.list(cloud.data, "feedbacks")) {
            if (feedback.getString("projectId").equals(post.getString("blockId"))
                    && feedback.getString("roomId").equals(post.getString("roomId"))) {
                found.add(feedback);
            }
        }
        Collections.reverse(found);
        found.sort(Comparator.comparingLong((JSONObject feedback) -> feedback.getLongValue("gmtCreate")).reversed());
        int pageNo = Math.max(post.getIntValue("pageNo"), 1);
        int pageSize = post.getIntValue("pageSize");
        if (pageSize <= 0) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The page size must be positive");
        }
        JSONArray page = new JSONArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            JSONObject feedback = found.get(i);
            JSONObject record = new JSONObject();
            record.put("type", String.valueOf(feedback.getIntValue("type")));
            record.put("feedback", feedback.getString("feedback"));
            record.put("feedbackImg", feedback.getJSONArray("feedbackImg"));
            record.put("gmtCreate", feedback.getLongValue("gmtCreate"));
            record.put("replyFlag", feedback.getString("reply") == null ? "0" : "1");
            record.put("reply", feedback.getString("reply"));
            record.put("gmtReply", feedback.getLongValue("gmtReply"));
            page.add(record);
        }
        JSONObject answer = new JSONObject();
        answer.put("data", page);
        answer.put("hasMore", pageNo * pageSize < found.size());
        answer.put("totalRecord", found.size());
        return answer;
    }

    /** The user's house that the call names (blockId: its community, roomId: its room), or an error answer. */
    private static JSONObject house(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid"))
                    && house.getString("projectId").equals(call.postData.getString("blockId"))
                    && house.getString("roomId").equals(call.postData.getString("roomId"))) {
                return house;
            }
        }
        throw new CloudServer.CloudException("HOUSE_NOT_EXIST", "You live in no such house");
    }
}
