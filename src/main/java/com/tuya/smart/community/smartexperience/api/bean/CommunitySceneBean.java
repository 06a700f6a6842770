/*
 * Plain holder for a scene's id, name and cover icon, with getters and setters; no field is
 * checked or defaulted, so each stays null until it is set.
 */
package com.tuya.smart.community.smartexperience.api.bean;

/**
 * A home scene a smart scene runs: its id, name and icon.
 */
public class CommunitySceneBean {
    private String sceneId;
    private String sceneName;
    private String coverIcon;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    public void setCoverIcon(String coverIcon) {
        this.coverIcon = coverIcon;
    }
}
