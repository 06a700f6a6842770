/*
 * Holds the main-screen payload as two lists, recommended scenes and UserSceneBean entries. Each
 * list is reachable through its public field or its getter and setter, and stays null until set.
 */
package com.tuya.smart.community.smartexperience.api.bean;

import java.util.List;

/**
 * 主页数据 推荐场景/ 场景
 */

public class SmartMainListResponse {
    public List<RecommendSceneBean> recommendScenes;
    public List<UserSceneBean> scenesUsers;

    public List<RecommendSceneBean> getRecommendScenes() {
        return recommendScenes;
    }

    public void setRecommendScenes(List<RecommendSceneBean> recommendScenes) {
        this.recommendScenes = recommendScenes;
    }

    public List<UserSceneBean> getScenesUsers() {
        return scenesUsers;
    }

    public void setScenesUsers(List<UserSceneBean> scenesUsers) {
        this.scenesUsers = scenesUsers;
    }
}
