package com.tuya.smart.scene.base.bean;

/**
 * One item of the scene tab's list: a scene card, a group title or the empty tip, told apart by its item type.
 */
public class SmartSceneBeanWrapper {

    private SmartSceneBean sceneBean;
    private String groupTitle;
    private String emptyTip;
    private int emptyResId;
    private final int itemType;

    public SmartSceneBeanWrapper(SmartSceneBean sceneBean, int itemType) {
        this.sceneBean = sceneBean;
        this.itemType = itemType;
    }

    public SmartSceneBeanWrapper(String groupTitle, int itemType) {
        this.groupTitle = groupTitle;
        this.itemType = itemType;
    }

    public SmartSceneBeanWrapper(String emptyTip, int emptyResId, int itemType) {
        this.emptyTip = emptyTip;
        this.emptyResId = emptyResId;
        this.itemType = itemType;
    }

    public SmartSceneBean getSceneBean() {
        return sceneBean;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getEmptyTip() {
        return emptyTip;
    }

    public int getEmptyResId() {
        return emptyResId;
    }

    public int getItemType() {
        return itemType;
    }
}
