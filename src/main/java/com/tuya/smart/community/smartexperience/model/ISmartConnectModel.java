/*
 * Declares getter and setter pairs for scene type, subjects, effective time and actions. It also
 * declares void operations to add, update, delete and load a scene and to load community subjects.
 * None of these operations returns a value, so nothing comes back from the call itself.
 */
package com.tuya.smart.community.smartexperience.model;

import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;

import java.util.List;

/**
 * Model state for one scene: the scene bean, its subjects, effective time, scene actions and scene
 * type.
 */
public interface ISmartConnectModel {
    /**
     * Identifies the scene by project, home and scene user id. addScene and updateScene take a
     * whole SmartSceneBean instead.
     */
    void deleteScene(String projectId, String homeId, String sceneUserId);

    String getSceneName();

    int getSceneType();

    SmartSceneBean getSceneBean();

    void setSceneType(int sceneType);

    void addScene(SmartSceneBean sceneBean);

    void updateScene(SmartSceneBean sceneBean);

    /**
     * Takes the room and user scene ids along with project and gid, and returns nothing.
     */
    void getSceneDetail(String projectId, String gid, String roomId, String userSceneId);

    void setSubjects(List<CommunitySceneSubjectsBean> list);

    List<CommunitySceneSubjectsBean> getSubjects();

    void setEffectiveTime(EffectiveTimeBean effectiveTimeBean);

    EffectiveTimeBean getEffectiveTime();

    List<SmartExperienceSceneBean> getSceneActions();

    void setSceneActions(List<SmartExperienceSceneBean> sceneBeans);

    void markModified();

    void resetEffectiveTime();

    void getCommunitySubjects(String projectId);
}
