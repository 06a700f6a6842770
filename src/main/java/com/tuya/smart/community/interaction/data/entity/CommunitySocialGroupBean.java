package com.tuya.smart.community.interaction.data.entity;

/**
 * A social group as the cloud lists it: name, intro, picture, members, and the resident's place in it.
 */
public class CommunitySocialGroupBean {
    private String groupIntro;
    private String headImgUrl;
    private String socialGroupId;
    private boolean joined;
    private String groupName;
    private int memberNum;
    private boolean owner;
    private boolean toppingFlag;

    public String getGroupIntro() {
        return groupIntro;
    }

    public void setGroupIntro(String groupIntro) {
        this.groupIntro = groupIntro;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getSocialGroupId() {
        return socialGroupId;
    }

    public void setSocialGroupId(String socialGroupId) {
        this.socialGroupId = socialGroupId;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isToppingFlag() {
        return toppingFlag;
    }

    public void setToppingFlag(boolean toppingFlag) {
        this.toppingFlag = toppingFlag;
    }

    /** The group's id as the group list reads it. */
    public String getId() {
        return getSocialGroupId();
    }

    /** Whether the group is pinned to the top of the user's list. */
    public boolean isTop() {
        return isToppingFlag();
    }
}
