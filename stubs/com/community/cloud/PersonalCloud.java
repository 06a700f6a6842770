/*
 * Stands in for the cloud's personal centre APIs: the user as a resident of a house. Answers come from
 * stubs/cloud-data.json and from what requests add (kept in memory).
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONObject;

final class PersonalCloud {
    private final CloudServer cloud;

    private PersonalCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        PersonalCloud personal = new PersonalCloud(cloud);
        cloud.apis.putIfAbsent("tuya.industry.estate.app.community.my.info", personal::myInfo);
    }

    /** The user in one of their houses: the name there and the real-name state in its community. */
    private Object myInfo(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject house = house(call, call.postData.getString("projectId"), call.postData.getString("roomId"));
        JSONObject answer = new JSONObject();
        answer.put("name", house.getString("nickName"));
        answer.put("mobile", call.user.getString("mobile"));
        answer.put("isRealName", 0);
        return answer;
    }

    /** The user's house in the room {@code roomId} of the community {@code projectId}. */
    private JSONObject house(CloudServer.Call call, String projectId, String roomId) throws CloudServer.CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid")) && house.getString("projectId").equals(projectId)
                    && house.getString("roomId").equals(roomId)) {
                return house;
            }
        }
        throw new CloudServer.CloudException("HOUSE_NOT_EXIST", "No such house");
    }
}
