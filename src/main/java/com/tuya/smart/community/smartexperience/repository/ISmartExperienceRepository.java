package com.tuya.smart.community.smartexperience.repository;

import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainCheckResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;
import java.util.List;

public interface ISmartExperienceRepository {
    void loadMainList(String homeId, String roomId, String sceneId, ITuyaSmartExperienceResultCallback<SmartMainListResponse> callback);

    void loadScene(String sceneId, String homeId, String sceneUserId, String type, ITuyaSmartExperienceResultCallback<SmartSceneBean> callback);

    void loadSubjects(String roomId, ITuyaSmartExperienceResultCallback<ArrayList<CommunitySceneSubjectsBean>> callback);

    /**
     * Actions and subjects are passed as strings, not lists. Most other values are strings too,
     * and the callback is raw.
     */
    void saveScene(String sceneId, String homeId, String name, String loops, String actions, String subjects,
                   boolean effective, int condType, String start, String end, String eventSrcIds, String sceneUserId,
                   int sceneType, ITuyaSmartExperienceResultCallback callback);
    /**
     * Same parameters as saveScene, plus roomId placed just before sceneType.
     */
    void saveSceneWithRules(String sceneId, String homeId, String name, String loops, String actions, String subjects,
                            boolean effective, int condType, String start, String end, String eventSrcIds, String sceneUserId,
                            String roomId, int sceneType, ITuyaSmartExperienceResultCallback callback);

    /**
     * homeId is a long here but a String in every other call.
     */
    void loadScenes(long homeId, ITuyaSmartExperienceResultCallback<List<SceneBean>> callback);

    void checkSceneStatus(String homeId, String sceneId, ITuyaSmartExperienceResultCallback<SmartMainCheckResponse> callback);

    /**
     * sceneType is a String here and in deleteScene, but an int in the save calls.
     */
    void setSceneEnabled(String userSceneId, String sceneId, String sceneType, boolean enabled, ITuyaSmartExperienceResultCallback<Boolean> callback);

    void deleteScene(String userSceneId, String sceneId, String sceneType, ITuyaSmartExperienceResultCallback<Boolean> callback);

    void clear();
}
