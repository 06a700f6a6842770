/*
 * Declares the asynchronous operations of the community smart-experience feature: listing scenes,
 * subjects and the main scene list, checking what the current subject needs, reading one scene's
 * configuration, and saving, toggling or deleting scenes. Each call hands its result to an
 * ITuyaSmartExperienceResultCallback instead of returning it.
 */
package com.tuya.smart.community.smartexperience.api;

import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainCheckResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Only getSceneList takes familyId as a long; every other method takes communityId and familyId as
 * strings. The two saveScene overloads take the same arguments, except that the longer one adds a
 * preConditions string between actions and displayIcon. Both overloads and deleteScene take a raw
 * callback with no result type.
 */
public interface ISmartExperienceUseCase {
    /**
     * Declared with no arguments and no result; what it releases is left to the implementing
     * class.
     */
    void release();

    /**
     * 智能场景服务接口获取场景列表
     */
    void getSceneList(long familyId, ITuyaSmartExperienceResultCallback<List<SceneBean>> callback);

    /**
     * 获取小区场景主题列表
     */
    void getCommunitySceneSubjects(String communityId, ITuyaSmartExperienceResultCallback<ArrayList<CommunitySceneSubjectsBean>> callback);

    /**
     * 校验当前主题下是否存在车辆、是否配置设备
     */
    void checkSmartMain(String communityId, String familyId, ITuyaSmartExperienceResultCallback<SmartMainCheckResponse> callback);
    /**
     * 小区智能体验场景列表
     */
    void getSmartMainList(String communityId, String familyId, String subject, ITuyaSmartExperienceResultCallback<SmartMainListResponse> callback);

    /**
     * 获取小区主题下的某个场景的配置详情
     */
    void getSmartScene(String communityId, String familyId, String subject, String internalSceneId, ITuyaSmartExperienceResultCallback<SmartSceneBean> callback);

    /**
     * 保存场景接口（支持自定义name、fixed表示是否更新内置场景）
     */
    void saveScene(String communityId, String familyId, String sceneId, String name, String subject, String internalSceneId, boolean isFixed, int ruleTemplateId, String conditions, String actions, String displayIcon, String displayColor, int ruleGenre, ITuyaSmartExperienceResultCallback callback);

    /**
     * 保存场景接口
     */
    void saveScene(String communityId, String familyId, String sceneId, String name, String subject, String internalSceneId, boolean isFixed, int ruleTemplateId, String conditions, String actions, String preConditions, String displayIcon, String displayColor, int ruleGenre, ITuyaSmartExperienceResultCallback callback);
    /**
     * 场景开启、关闭（支持手动场景）
     */
    void setSceneEnabled(String communityId, String familyId, String name, boolean enable, ITuyaSmartExperienceResultCallback<Boolean> callback);

    /**
     * 删除场景
     */
    void deleteScene(String communityId, String familyId, String name, ITuyaSmartExperienceResultCallback callback);

}
