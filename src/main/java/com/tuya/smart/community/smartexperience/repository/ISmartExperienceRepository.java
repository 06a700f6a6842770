/*
 * Declares asynchronous operations for smart scenes: the main-screen check and list, a single
 * scene, community subjects, and adding, editing, enabling and deleting scenes. It also covers the
 * home's SDK scene list. Every method except release takes an ITuyaSmartExperienceResultCallback
 * instead of returning a value. addScene, editScene and deleteScene use the raw callback type, so
 * their result type is unchecked.
 */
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
    void checkSmartMain(String homeId, String projectId, ITuyaSmartExperienceResultCallback<SmartMainCheckResponse> callback);

    void getSmartMainList(String projectId, String groupId, String homeId, ITuyaSmartExperienceResultCallback<SmartMainListResponse> callback);

    void getSmartScene(String homeId, String projectId, String roomId, String sceneId, ITuyaSmartExperienceResultCallback<SmartSceneBean> callback);

    void getCommunitySceneSubjects(String homeId, ITuyaSmartExperienceResultCallback<ArrayList<CommunitySceneSubjectsBean>> callback);

    /**
     * Passes the scene as flat arguments rather than a SmartSceneBean: type, rules and desc
     * strings, an isSpanDay flag, start and end time strings, and an int timeType. editScene takes
     * a roomId in place of this homeId, plus an extra timeArea string.
     */
    void addScene(String projectId, String groupId, String homeId, String scenId, String name, String type, boolean isSpanDay,
                  int sceneType, String rules, String desc, String startTime, String endTime, int timeType,
                  ITuyaSmartExperienceResultCallback callback);

    /**
     * Same parameters as addScene, plus the scene user id placed after the subjects.
     */
    void editScene(String projectId, String groupId, String roomId, String sceneId, String name, String type, boolean isSpanDay,
                   int sceneType, String rules, String desc, String startTime, String endTime, String timeArea, int timeType,
                   ITuyaSmartExperienceResultCallback callback);

    /**
     * The only method with a long homeId. Every other id here is a String.
     */
    void getSceneList(long homeId, ITuyaSmartExperienceResultCallback<List<SceneBean>> callback);

    void setSceneEnabled(String projectId, String homeId, String smartId, boolean isOpen, ITuyaSmartExperienceResultCallback<Boolean> callback);

    void deleteScene(String projectId, String groupId, String sceneId, ITuyaSmartExperienceResultCallback callback);

    void release();
}
