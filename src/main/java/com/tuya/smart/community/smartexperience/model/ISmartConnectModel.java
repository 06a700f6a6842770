package com.tuya.smart.community.smartexperience.model;

import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;

import java.util.List;

/**
 * Model state for one scene: the scene bean, its subjects, effective time, scene list and scene
 * type.
 */
public interface ISmartConnectModel {
    void loadData();

    void release();

    void setSceneId(String statusId);

    String getCurrentSceneId();

    void setScene(SmartSceneBean scene);

    void setEffectiveTime(EffectiveTimeBean effectiveTimeBean);

    /**
     * Takes start, end and loops as strings, the same three fields SmartSceneBean stores.
     */
    void setTimeRange(String start, String end, String loops);

    EffectiveTimeBean getEffectiveTime();

    void setSceneList(List<SmartExperienceSceneBean> sceneList);

    void setSubjects(List<CommunitySceneSubjectsBean> list);

    SmartSceneBean getScene();

    List<CommunitySceneSubjectsBean> getSubjects();

    List<SmartExperienceSceneBean> getSceneList();

    /**
     * All four condition values, including the subject, arrive as plain strings.
     */
    void setConditionParams(String ruleKey, String originValue, String expr, String subjectStr);

    void setEditingScene(SmartSceneBean scene);

    int getSceneType();

    void setSceneType(int sceneType);
}
