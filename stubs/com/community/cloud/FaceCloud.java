/*
 * Stands in for the cloud's face access service (part of the cloud replacement, see CloudServer): the face photo a
 * resident, or a member of the resident's room, registers for the doors, kept on that person's house record
 * ("facePhoto", the temporary id of the uploaded photo). The door devices that would read it are not rebuilt.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONObject;
import com.community.cloud.CloudServer.Call;
import com.community.cloud.CloudServer.CloudException;

class FaceCloud {
    private final CloudServer cloud;

    private FaceCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        FaceCloud face = new FaceCloud(cloud);
        cloud.apis.put("tuya.industry.estate.app.user.photo.detail", face::userDetail);
        cloud.apis.put("tuya.industry.estate.app.user.photo.add", face::userAdd);
        cloud.apis.put("tuya.industry.estate.member.user.photo.add", face::memberAdd);
        cloud.apis.put("tuya.industry.estate.app.user.photo.stop", face::userStop);
        cloud.apis.put("tuya.industry.estate.app.member.photo.stop", face::memberStop);
    }

    /** The caller's face in the room: the address of its photo, none while no face is registered. */
    private Object userDetail(Call call) throws CloudException {
        String photo = residentOf(call, call.postData.getString("roomId")).getString("facePhoto");
        JSONObject answer = new JSONObject();
        answer.put("faceImg", photo == null ? null : cloud.url() + "/files/" + photo);
        answer.put("upload", photo == null ? 0 : 1);
        return answer;
    }

    private Object userAdd(Call call) throws CloudException {
        return add(residentOf(call, call.postData.getString("roomId")), call.postData.getString("face"));
    }

    private Object memberAdd(Call call) throws CloudException {
        return add(memberOf(call), call.postData.getString("face"));
    }

    private Object userStop(Call call) throws CloudException {
        return stop(residentOf(call, call.postData.getString("roomId")));
    }

    private Object memberStop(Call call) throws CloudException {
        return stop(memberOf(call));
    }

    private Object add(JSONObject person, String photo) throws CloudException {
        if (photo == null || !cloud.files.containsKey(photo)) {
            throw new CloudException("PARAM_ILLEGAL", "Upload the face photo first");
        }
        person.put("facePhoto", photo);
        JSONObject answer = new JSONObject();
        answer.put("pass", 1);
        answer.put("failReason", "");
        return answer;
    }

    /** Stops the face: success with no message, or the reason it could not. */
    private Object stop(JSONObject person) {
        boolean stopped = person.remove("facePhoto") != null;
        JSONObject answer = new JSONObject();
        answer.put("success", stopped);
        answer.put("msg", stopped ? "" : "No face is registered");
        return answer;
    }

    /** The caller's house record in the room. */
    private JSONObject residentOf(Call call, String roomId) throws CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid")) && roomId != null && roomId.equals(house.getString("roomId"))) {
                return house;
            }
        }
        throw new CloudException("ROOM_NOT_BOUND", "You do not live in this room");
    }

    /** The house record of the room user the request names, when that person lives in one of the caller's rooms. */
    private JSONObject memberOf(Call call) throws CloudException {
        String roomUserId = call.postData.getString("roomUserId");
        for (JSONObject member : CloudServer.list(cloud.data, "houses")) {
            if (roomUserId != null && roomUserId.equals(member.getString("roomUserId"))
                    && member.getString("projectId").equals(call.postData.getString("projectId"))) {
                residentOf(call, member.getString("roomId"));
                return member;
            }
        }
        throw new CloudException("MEMBER_NOT_EXIST", "No such member of your house");
    }
}
