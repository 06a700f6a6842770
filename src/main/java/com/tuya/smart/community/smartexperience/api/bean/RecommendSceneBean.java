/*
 * Plain data holder for one recommended scene template: its order key, template type,
 * effectiveness flag, internal scene id, icon, name and colour.
 */
package com.tuya.smart.community.smartexperience.api.bean;

/**
 * Unlike the other scene beans it is not Parcelable, so it cannot be placed in an Intent or Bundle
 * as a Parcelable.
 */
public class RecommendSceneBean {

    /**
     * The order value is kept as a String, so comparing two of these values compares text unless a
     * caller parses them.
     */
    private String projectId;//场景模板顺序
    private int sceneType; //场景模板模版类型 0 傻瓜 1普通
    /**
     * Stays false until setEffective is called.
     */
    private boolean effective;
    private String internalSceneId;
    private String displayIcon;
    private String name;
    /**
     * 智能模板color,用于区分不同的色调
     * */
    private String displayColor;


    public boolean getEffective() {
        return effective;
    }

    public void setEffective(boolean effective) {
        this.effective = effective;
    }

    public String getInternalSceneId() {
        return internalSceneId;
    }

    public void setInternalSceneId(String internalSceneId) {
        this.internalSceneId = internalSceneId;
    }

    public String getDisplayIcon() {
        return displayIcon;
    }

    public void setDisplayIcon(String displayIcon) {
        this.displayIcon = displayIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }
}
