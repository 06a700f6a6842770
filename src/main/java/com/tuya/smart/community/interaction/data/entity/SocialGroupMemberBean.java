/*
 * A plain holder with one getter and setter per field and no logic. Nothing is checked, so a
 * string field stays null, and the flag stays false, until something sets it.
 */
package com.tuya.smart.community.interaction.data.entity;

/**
 * A member of a social group as the cloud lists it.
 */
public class SocialGroupMemberBean {
    private String groupMemberId;
    private String groupMemberName;
    private String groupMemberHeadUrl;
    private String groupMemberMobile;
    /**
     * Whether this member owns the group; false until set.
     */
    private boolean groupOwner;

    public String getGroupMemberId() {
        return groupMemberId;
    }

    public void setGroupMemberId(String groupMemberId) {
        this.groupMemberId = groupMemberId;
    }

    public String getGroupMemberName() {
        return groupMemberName;
    }

    public void setGroupMemberName(String groupMemberName) {
        this.groupMemberName = groupMemberName;
    }

    public String getGroupMemberHeadUrl() {
        return groupMemberHeadUrl;
    }

    public void setGroupMemberHeadUrl(String groupMemberHeadUrl) {
        this.groupMemberHeadUrl = groupMemberHeadUrl;
    }

    public String getGroupMemberMobile() {
        return groupMemberMobile;
    }

    public void setGroupMemberMobile(String groupMemberMobile) {
        this.groupMemberMobile = groupMemberMobile;
    }

    public boolean isGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(boolean groupOwner) {
        this.groupOwner = groupOwner;
    }
}
