/*
 * Mutable carrier for one scene's data: ids, name, subjects, actions, time window, preconditions,
 * type and check result. The class only stores values and never validates them. Some fields are
 * public and also have getters and setters, so they can change without going through a setter. No
 * field is derived from another.
 */
package com.tuya.smart.community.smartexperience.api.bean;

import com.tuya.smart.home.sdk.bean.scene.PreCondition;

import java.util.List;

/**
 * 创建场景数据
 */

public class SmartSceneBean {
    private String projectId;
    private String homeId;
    private String internalSceneId;
    private String name;
    /**
     * A single String. The class does not split it into separate ids.
     */
    private String relativeRuleIds;
    /**
     * Stays null until setSubjects runs. Assigning it leaves subjectsStr unchanged.
     */
    private List<CommunitySceneSubjectsBean> subjects;
    private List<CommunitySceneBean> actions;
    /**
     * start, end, loops and condType are public and also have accessors, so writes may bypass the
     * setters.
     */
    public String start;
    public String end;
    public String loops;
    public int condType;
    private String roomId;
    private String sceneUserId;
    private List<PreCondition> preConditions;
    /**
     * Defaults to 1, so a bean that never calls setSceneType reports type 1.
     */
    public int sceneType= 1;
    /**
     * Named values for checkResult, numbered 1 to 4. No setter restricts checkResult to them.
     */
    public static final int CHECK_RESULT_ALL_DOOR = 1;
    public static final int CHECK_RESULT_ALL_CAR = 2;
    public final static int CHECK_RESULT_SOME_DOOR = 3;
    public final static int CHECK_RESULT_SOME_CAR = 4;
    /**
     * Defaults to 0, which matches none of the CHECK_RESULT constants until it is set.
     */
    public int checkResult;
    /**
     * Defaults to false until setEffective is called.
     */
    public boolean effective;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSceneUserId() {
        return sceneUserId;
    }

    public void setSceneUserId(String sceneUserId) {
        this.sceneUserId = sceneUserId;
    }

    public boolean isEffective() {
        return effective;
    }

    public void setEffective(boolean effective) {
        this.effective = effective;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public int getCondType() {
        return condType;
    }

    public void setCondType(int condType) {
        this.condType = condType;
    }

    public List<PreCondition> getPreConditions() {
        return preConditions;
    }

    public void setPreConditions(List<PreCondition> preConditions) {
        this.preConditions = preConditions;
    }

    public List<CommunitySceneBean> getActions() {
        return actions;
    }

    public List<CommunitySceneSubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<CommunitySceneSubjectsBean> subjects) {
        this.subjects = subjects;
    }

    public void setActions(List<CommunitySceneBean> actions) {
        this.actions = actions;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getInternalSceneId() {
        return internalSceneId;
    }

    public void setInternalSceneId(String internalSceneId) {
        this.internalSceneId = internalSceneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelativeRuleIds() {
        return relativeRuleIds;
    }

    public void setRelativeRuleIds(String relativeRuleIds) {
        this.relativeRuleIds = relativeRuleIds;
    }

    /**
     * Separate from the subjects list. Neither one is computed from the other, so a caller that
     * changes one must update the other itself if both are used.
     */
    public String subjectsStr;

    public String getSubjectsStr() {
        return subjectsStr;
    }

    public void setSubjectsStr(String subjectsStr) {
        this.subjectsStr = subjectsStr;
    }
}
