/*
 * Holds one scene as plain fields. These are its identity and display data (id, name, code,
 * background, coverIcon, displayColor), several flags, and three lists saying when and what it
 * runs: conditions of SceneCondition, actions of SceneTask and preConditions of PreCondition. No
 * method derives or checks anything, so each getter returns exactly what its setter last stored.
 * The list setters keep the caller's list object itself, so later changes to that list show
 * through the getters. LocalSceneBean extends this class without adding fields.
 */
package com.tuya.smart.home.sdk.bean.scene;

import java.util.List;

/**
 * A scene of a home as the cloud gives it: a tap-to-run scene has no conditions.
 */
public class SceneBean {
    private String id;
    private String name;
    private String code;
    private boolean enabled;
    private String background;
    private boolean stickyOnTop;
    /**
     * matchType is kept as a raw int. This class neither validates it nor relates it to the
     * conditions list.
     */
    private int matchType;
    /**
     * This list is empty or null for a tap-to-run scene. Nothing here swaps null for an empty
     * list, so readers should handle both.
     */
    private List<SceneCondition> conditions;
    /**
     * A task whose device was deleted stays in this list and carries devDelMark, so the list can
     * hold tasks that no longer run.
     */
    private List<SceneTask> actions;
    /**
     * preConditions holds checks such as a PreConditionExpr time window. It stays null until it is
     * set.
     */
    private List<PreCondition> preConditions;
    /**
     * boundForPanel and boundForWiFiPanel are two separate flags, and setting one leaves the other
     * unchanged.
     */
    private boolean boundForPanel;
    /**
     * localLinkage and newLocalScene are also independent booleans, and both default to false.
     */
    private boolean localLinkage;
    private int ruleGenre;
    private boolean newLocalScene;
    private String coverIcon;
    private String displayColor;
    /**
     * disableTime is a raw long that defaults to 0. This class fixes no unit for it.
     */
    private long disableTime;
    /**
     * recomCoefficient and recomDescription are stored as given, and nothing here computes or
     * ranks by them.
     */
    private int recomCoefficient;
    private String recomDescription;
    private boolean boundForWiFiPanel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public boolean isStickyOnTop() {
        return stickyOnTop;
    }

    public void setStickyOnTop(boolean stickyOnTop) {
        this.stickyOnTop = stickyOnTop;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public List<SceneCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<SceneCondition> conditions) {
        this.conditions = conditions;
    }

    public List<SceneTask> getActions() {
        return actions;
    }

    public void setActions(List<SceneTask> actions) {
        this.actions = actions;
    }

    public List<PreCondition> getPreConditions() {
        return preConditions;
    }

    public void setPreConditions(List<PreCondition> preConditions) {
        this.preConditions = preConditions;
    }

    public boolean isBoundForPanel() {
        return boundForPanel;
    }

    public void setBoundForPanel(boolean boundForPanel) {
        this.boundForPanel = boundForPanel;
    }

    public boolean isLocalLinkage() {
        return localLinkage;
    }

    public void setLocalLinkage(boolean localLinkage) {
        this.localLinkage = localLinkage;
    }

    public int getRuleGenre() {
        return ruleGenre;
    }

    public void setRuleGenre(int ruleGenre) {
        this.ruleGenre = ruleGenre;
    }

    /**
     * cached is declared after the other accessors but stored like every other field. It defaults
     * to false, so a newly built bean is not marked as a kept copy.
     */
    private boolean cached;

    /** Whether this is the copy kept from the last detail the cloud gave of the scene. */
    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean isNewLocalScene() {
        return newLocalScene;
    }

    public void setNewLocalScene(boolean newLocalScene) {
        this.newLocalScene = newLocalScene;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    public void setCoverIcon(String coverIcon) {
        this.coverIcon = coverIcon;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public long getDisableTime() {
        return disableTime;
    }

    public void setDisableTime(long disableTime) {
        this.disableTime = disableTime;
    }

    public int getRecomCoefficient() {
        return recomCoefficient;
    }

    public void setRecomCoefficient(int recomCoefficient) {
        this.recomCoefficient = recomCoefficient;
    }

    public String getRecomDescription() {
        return recomDescription;
    }

    public void setRecomDescription(String recomDescription) {
        this.recomDescription = recomDescription;
    }

    public boolean isBoundForWiFiPanel() {
        return boundForWiFiPanel;
    }

    public void setBoundForWiFiPanel(boolean boundForWiFiPanel) {
        this.boundForWiFiPanel = boundForWiFiPanel;
    }
}
