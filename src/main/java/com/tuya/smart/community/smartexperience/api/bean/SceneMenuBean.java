/*
 * Describes one item of the scene menu, with display text, a colour, ids, a resource id and a
 * server-supplied icon, and serves as the base class for SmartExperienceSceneBean.
 */
package com.tuya.smart.community.smartexperience.api.bean;

import android.graphics.Color;

public class SceneMenuBean implements ISceneUIItem {

    /**
     * Values for type. The constructor picks TYPE_NORMAL, so an item is a demo only after
     * setType(TYPE_DEMO) is called.
     */
    public final static int TYPE_DEMO = 0;
    public final static int TYPE_NORMAL = 1;
    /**
     * Values for locationMode that mark the item's place in a group. The constructor stores -1,
     * which matches none of them, until setLocationMode is called.
     */
    public final static int LOCATION_TOP = 0;
    public final static int LOCATION_MIDDLE = 1;
    public final static int LOCATION_END = 2;

    private int type;
    private int locationMode;

    private String name;
    private String subTitle;
    /**
     * Packed colour int in the form android.graphics.Color uses; defaults to Color.BLACK.
     */
    private int describeColor;
    private String id;
    /**
     * 标识符，固定值
     */
    private String code;
    private int sceneResId;
    //服务端返回
    private String displayIcon;

    public SceneMenuBean() {
        type = TYPE_NORMAL;
        locationMode = -1;
        describeColor = Color.BLACK;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getDescribeColor() {
        return describeColor;
    }

    public void setDescribeColor(int describeColor) {
        this.describeColor = describeColor;
    }

    public int getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(int locationMode) {
        this.locationMode = locationMode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public int getSceneResId() {
        return sceneResId;
    }

    public void setSceneResId(int sceneResId) {
        this.sceneResId = sceneResId;
    }

    /**
     * SmartExperienceSceneBean overrides this pair with its own coverIcon field, so on that
     * subclass this field is neither read nor written by them.
     */
    public String getCoverIcon() {
        return displayIcon;
    }

    public void setCoverIcon(String coverIcon) {
        this.displayIcon = coverIcon;
    }

    /**
     * The displayIcon value is printed under the label coverIcon, to match the accessor names.
     */
    @Override
    public String toString() {
        return "SceneMenuBean{" +
                "type=" + type +
                ", locationMode=" + locationMode +
                ", name='" + name + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", describeColor=" + describeColor +
                ", id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", sceneResId=" + sceneResId +
                ", coverIcon='" + displayIcon + '\'' +
                '}';
    }
}
