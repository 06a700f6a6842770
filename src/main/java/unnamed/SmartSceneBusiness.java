/*
 * Sends the community smart-scene requests to the cloud API. Most methods name an API and version
 * in ApiParams, add post fields, and let the inherited asyncRequest or asyncArrayList parse the
 * response into the given type for the listener. addScene and editScene share buildPreCondition,
 * which turns the effective-time fields into a JSON precondition string. getSceneList2 works
 * differently: it asks the home SDK's scene manager for a room's scenes and forwards the result to
 * an experience callback.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainCheckResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartSceneBusiness extends Business {

    /**
     * 查询场景
     *
     * @param projectId 小区id
     * @param roomId    房间id
     * @param listener  回调
     */
    public void checkScene(String projectId, String roomId, ResultListener<SmartMainCheckResponse> listener) {
        // The check call uses API version 2.0, while the other calls here use 1.0.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.smart.scenes.check", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, SmartMainCheckResponse.class, listener);
    }

    /**
     * 新添加场景
     */
    public void addScene(String projectId, String gid, String roomId, String name, String internalSceneId, String relativeRuleIds, boolean effective, int sceneType, String subjectsStr,
                         String loops, String start, String end, int condType, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.smart.scenes.add", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("relativeRuleIds", relativeRuleIds);
        apiParams.putPostData("name", name);
        apiParams.putPostData("internalSceneId", internalSceneId);
        apiParams.putPostData("effective", true);
        apiParams.putPostData("sceneType", sceneType);
        // Subjects are sent only for a non-empty string, which the presenter builds only for car
        // scene types.
        if (!TextUtils.isEmpty(subjectsStr))
            apiParams.putPostData("subjects", subjectsStr);
        // The time window is sent as one JSON string, not as separate fields.
        apiParams.putPostData("preCondition", buildPreCondition(loops, start, end, condType));
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Builds a one-element array. For example, start "08:00", end "18:00" and condType 1 give an
     * object whose expr holds the loops, those times, timeInterval "custom" and timeZoneId
     * "Asia/Shanghai", with condType "timeCheck".
     */
    private String buildPreCondition(String loops, String start, String end, int condType) {

        JSONArray jsonArray = new JSONArray();

        try {
            JSONObject exprJson = new JSONObject();
            exprJson.put("loops", loops);
            exprJson.put("start", start);
            exprJson.put("end", end);
            // Only condType 0 means all day; any other value, not just 1, is sent as custom.
            exprJson.put("timeInterval", condType == 0 ? "allDay" : "custom");
            // The zone is the same fixed value whatever the device's time zone is.
            exprJson.put("timeZoneId", "Asia/Shanghai");

            JSONObject o = new JSONObject();
            o.put("expr", exprJson);
            o.put("condType", "timeCheck");
            jsonArray.put(o);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray.toString();

    }


    /**
     * Takes the same fields as addScene plus sceneUserId, which picks the scene to change, and
     * sends the caller's effective flag.
     */
    public void editScene(String projectId, String gid, String roomId, String name, String internalSceneId, String relativeRuleIds, boolean effective, int sceneType, String subjectsStr, String sceneUserId,
                          String loops, String start, String end, int condType, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.smart.scenes.edit", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("relativeRuleIds", relativeRuleIds);
        apiParams.putPostData("name", name);
        apiParams.putPostData("internalSceneId", internalSceneId);
        apiParams.putPostData("sceneUserId", sceneUserId);
        apiParams.putPostData("effective", effective);
        apiParams.putPostData("sceneType", sceneType);
        if (!TextUtils.isEmpty(subjectsStr))
            apiParams.putPostData("subjects", subjectsStr);
        apiParams.putPostData("preCondition", buildPreCondition(loops, start, end, condType));
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 启用或停用用户场景
     */
    public void enableScene(String projectId, String gid, String sceneUserId, boolean effective, ResultListener<Boolean> listener) {
        // Changes only the effective flag of a user scene; the response is parsed as a Boolean.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.smart.scenes.enable", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("sceneUserId", sceneUserId);
        apiParams.putPostData("effective", effective);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 查询用户场景列表
     */
    public void listScenes(String projectId, String roomId, String gid, ResultListener<SmartMainListResponse> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.smart.scenes.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("gid", gid);
        asyncRequest(apiParams, SmartMainListResponse.class, listener);
    }

    /**
     * 智能场景详情
     */
    public void getSceneDetail(String projectId, String gid, String roomId, String sceneUserId, ResultListener<SmartSceneBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.smart.scenes.detail", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("sceneUserId", sceneUserId);
        asyncRequest(apiParams, SmartSceneBean.class, listener);
    }

    /**
     * 删除某用户场景
     */
    public void deleteScene(String projectId, String gid, String sceneUserId, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.smart.scenes.delete", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("sceneUserId", sceneUserId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 获取车辆列表
     */
    public void listVehicles(String projectId, ResultListener<ArrayList<CommunitySceneSubjectsBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.smart.scenes.vehicle.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        // asyncArrayList parses a JSON array into a list of CommunitySceneSubjectsBean instead of
        // a single object.
        asyncArrayList(apiParams, CommunitySceneSubjectsBean.class, listener);
    }

    /***
     * 获取场景列表
     */
    public void getSceneList2(Long roomId, final ITuyaSmartExperienceResultCallback<List<SceneBean>> sceneCallback) {

        // Skips the estate API: the home SDK loads the room's scenes, and its raw Object result is
        // cast to a list of SceneBean before being forwarded.
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(roomId, new ITuyaResultCallback() {
            @Override
            public void onSuccess(Object o) {
                onSceneListLoaded((List<SceneBean>) o);
            }

            @Override
            public void onError(String code, String error) {
                // Errors are passed on with the SDK's code and message unchanged.
                sceneCallback.onError(code, error);
            }

            public void onSceneListLoaded(List<SceneBean> list) {
                sceneCallback.onSuccess(list);
            }
        });
    }
}
