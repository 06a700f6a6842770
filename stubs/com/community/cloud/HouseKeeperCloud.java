/*
 * Stands in for the cloud's housekeeper APIs, as part of the cloud replacement: the housekeepers of a
 * community ("houseKeepers" on a project in stubs/cloud-data.json, each with the rooms they serve), the
 * evaluation labels ("houseKeeperLabels"), and residents' evaluations ("houseKeeperEvaluations", with the
 * ones posted kept in memory): once a day per resident and housekeeper, praise (2) or criticism (1) with
 * at least one label of that kind and at most 200 characters of text.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class HouseKeeperCloud {
    private final CloudServer cloud;

    private HouseKeeperCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        HouseKeeperCloud keepers = new HouseKeeperCloud(cloud);
        cloud.apis.put("tuya.industry.community.app.house.keeper.list", keepers::list);
        cloud.apis.put("tuya.industry.community.app.house.keeper.detail", keepers::detail);
        cloud.apis.put("tuya.industry.community.app.house.keeper.label.list", call -> cloud.data.getJSONObject("houseKeeperLabels"));
        cloud.apis.put("tuya.industry.community.app.house.keeper.evaluate", keepers::evaluate);
    }

    /** The housekeepers serving the room, each with their evaluations summed up. */
    private Object list(CloudServer.Call call) throws CloudServer.CloudException {
        JSONArray answer = new JSONArray();
        for (JSONObject keeper : CloudServer.list(cloud.project(call.postData.getString("projectId")), "houseKeepers")) {
            if (keeper.getJSONArray("rooms").contains(call.postData.getString("roomId"))) {
                answer.add(summary(keeper, call));
            }
        }
        return answer;
    }

    private Object detail(CloudServer.Call call) throws CloudServer.CloudException {
        return summary(keeper(call), call);
    }

    private Object evaluate(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject keeper = keeper(call);
        int status = call.postData.getIntValue("status");
        if (status != 1 && status != 2) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "An evaluation is praise or criticism");
        }
        List<JSONObject> labels = CloudServer.list(cloud.data.getJSONObject("houseKeeperLabels"),
                status == 2 ? "praiseList" : "criticismList");
        String codes = call.postData.getString("labelCodes");
        if (codes == null || codes.isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Choose at least one label");
        }
        for (String code : codes.split(",")) {
            if (labels.stream().noneMatch(label -> label.getString("code").equals(code))) {
                throw new CloudServer.CloudException("PARAM_ILLEGAL", "No such label: " + code);
            }
        }
        String content = call.postData.getString("content");
        if (content != null && content.length() > 200) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "At most 200 characters");
        }
        if (evaluatedToday(keeper, call)) {
            throw new CloudServer.CloudException("HOUSE_KEEPER_EVALUATED_TODAY", "You have evaluated this housekeeper today");
        }
        JSONObject evaluation = new JSONObject();
        evaluation.put("commentId", UUID.randomUUID().toString());
        evaluation.put("houseKeeperId", keeper.getString("houseKeeperId"));
        evaluation.put("uid", call.user.getString("uid"));
        evaluation.put("status", status);
        evaluation.put("labelCodes", codes);
        evaluation.put("content", content);
        evaluation.put("day", LocalDate.now().toString());
        cloud.data.getJSONArray("houseKeeperEvaluations").add(evaluation);
        JSONObject answer = new JSONObject();
        answer.put("commentId", evaluation.getString("commentId"));
        return answer;
    }

    /** The housekeeper asked for, who must serve the room. */
    private JSONObject keeper(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject keeper : CloudServer.list(cloud.project(call.postData.getString("projectId")), "houseKeepers")) {
            if (keeper.getString("houseKeeperId").equals(call.postData.getString("houseKeeperId"))
                    && keeper.getJSONArray("rooms").contains(call.postData.getString("roomId"))) {
                return keeper;
            }
        }
        throw new CloudServer.CloudException("HOUSE_KEEPER_IS_NOT_EXIST", "This housekeeper no longer serves your house");
    }

    private List<JSONObject> evaluations(JSONObject keeper) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject evaluation : CloudServer.list(cloud.data, "houseKeeperEvaluations")) {
            if (evaluation.getString("houseKeeperId").equals(keeper.getString("houseKeeperId"))) {
                found.add(evaluation);
            }
        }
        return found;
    }

    private boolean evaluatedToday(JSONObject keeper, CloudServer.Call call) {
        String today = LocalDate.now().toString();
        return evaluations(keeper).stream().anyMatch(evaluation -> today.equals(evaluation.getString("day"))
                && evaluation.getString("uid").equals(call.user.getString("uid")));
    }

    /** The housekeeper with the share of praise, the labels given (most often first) and whether the user evaluated today. */
    private JSONObject summary(JSONObject keeper, CloudServer.Call call) {
        JSONObject answer = new JSONObject();
        answer.put("houseKeeperId", keeper.getString("houseKeeperId"));
        answer.put("name", keeper.getString("name"));
        answer.put("phone", keeper.getString("phone"));
        answer.put("photoUrl", keeper.getString("photoUrl"));
        answer.put("serviceTypes", keeper.getJSONArray("serviceTypes"));
        List<JSONObject> evaluations = evaluations(keeper);
        long praised = evaluations.stream().filter(evaluation -> evaluation.getIntValue("status") == 2).count();
        answer.put("evaluateCount", evaluations.size());
        answer.put("favorableRate", evaluations.isEmpty() ? 0 : Math.round(100.0 * praised / evaluations.size()));
        answer.put("hasEvaluate", evaluatedToday(keeper, call));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject evaluation : evaluations) {
            for (String code : evaluation.getString("labelCodes").split(",")) {
                counts.merge(code, 1, Integer::sum);
            }
        }
        JSONObject labels = cloud.data.getJSONObject("houseKeeperLabels");
        List<JSONObject> given = new ArrayList<>();
        for (JSONObject label : CloudServer.list(labels, "praiseList")) {
            given.add(label);
        }
        given.addAll(CloudServer.list(labels, "criticismList"));
        JSONArray labelList = new JSONArray();
        given.stream().filter(label -> counts.containsKey(label.getString("code")))
                .sorted((a, b) -> counts.get(b.getString("code")) - counts.get(a.getString("code")))
                .forEach(label -> {
                    JSONObject item = new JSONObject();
                    item.put("code", label.getString("code"));
                    item.put("name", label.getString("name"));
                    item.put("count", counts.get(label.getString("code")));
                    labelList.add(item);
                });
        answer.put("labelList", labelList);
        return answer;
    }
}
