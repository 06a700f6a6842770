/*
 * A field holder filled from a parsed cloud answer and read through its getters. The same type
 * serves as each entry of the guard list and as the answer of a single guard's detail. It checks
 * and derives nothing; every setter stores its value as given.
 */
package com.tuya.community.familyguard.data.bean;

/**
 * A guarded member as the cloud gives it: who, the guard's ids, which notices are on (leaving home,
 * staying home long) and after how many hours a stay counts as long.
 */
public class TuyaCommunityFamilyGuardInfoBean {
    private String realName;
    /**
     * guardConfigId is the key the detail, update, cancel and record calls send to name this
     * guard.
     */
    private String guardConfigId;
    private String headPic;
    private String roomUserTypeText;
    /**
     * The cancel call sends a guarded user id next to guardConfigId.
     */
    private String guardedUserId;
    private String guardedHouseholderId;
    private String roomId;
    /**
     * These two flags have the same names as the post fields the add and update calls send, so a
     * bean read from the list holds the flags as they were last saved.
     */
    private boolean leaveHomeConfig;
    private boolean noLeftHomeConfig;
    /**
     * Primitive fields read 0 or false when the answer leaves them out, while the String fields
     * stay null.
     */
    private int guardDuration;
    /**
     * sex is carried as a plain int and is not interpreted here.
     */
    private int sex;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGuardConfigId() {
        return guardConfigId;
    }

    public void setGuardConfigId(String guardConfigId) {
        this.guardConfigId = guardConfigId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getRoomUserTypeText() {
        return roomUserTypeText;
    }

    public void setRoomUserTypeText(String roomUserTypeText) {
        this.roomUserTypeText = roomUserTypeText;
    }

    public String getGuardedUserId() {
        return guardedUserId;
    }

    public void setGuardedUserId(String guardedUserId) {
        this.guardedUserId = guardedUserId;
    }

    public String getGuardedHouseholderId() {
        return guardedHouseholderId;
    }

    public void setGuardedHouseholderId(String guardedHouseholderId) {
        this.guardedHouseholderId = guardedHouseholderId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public boolean isLeaveHomeConfig() {
        return leaveHomeConfig;
    }

    public void setLeaveHomeConfig(boolean leaveHomeConfig) {
        this.leaveHomeConfig = leaveHomeConfig;
    }

    public boolean isNoLeftHomeConfig() {
        return noLeftHomeConfig;
    }

    public void setNoLeftHomeConfig(boolean noLeftHomeConfig) {
        this.noLeftHomeConfig = noLeftHomeConfig;
    }

    public int getGuardDuration() {
        return guardDuration;
    }

    public void setGuardDuration(int guardDuration) {
        this.guardDuration = guardDuration;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
