/*
 * Holds one house member's record as plain fields with a getter and setter each; the coded fields
 * (sex, role, audit, dealStatus, applySource) are ints kept exactly as set, with no range check or
 * mapping to names here.
 */
package com.tuya.community.android.home.bean;

/**
 * A house member as the cloud sends it; sex, apply source, deal status, audit and role come as codes.
 */
public class TuyaCommunityMemberResponseBean {
    /**
     * memberId and homeId are longs, unlike roomUserId and uid, which are strings;
     * ITuyaCommunityFaceService takes a roomUserId string for a member's face calls.
     */
    private long memberId;
    private String headPic;
    private int sex;
    private String nickName;
    /**
     * account is kept apart from mobile and uid; the setter takes any string, null included.
     */
    private String account;
    private String roomUserId;
    private long homeId;
    /**
     * userTypeName and userTypeCode are two separate strings; setting one does not update the
     * other.
     */
    private String userTypeName;
    private String userTypeCode;
    /**
     * role, audit and dealStatus are 0 until set, so an unset member and one sent with code 0 look
     * the same.
     */
    private int role;
    private int audit;
    private int dealStatus;
    /**
     * countryCode and mobile are held apart; nothing here joins them into one number.
     */
    private String countryCode;
    private boolean activeStatus;
    /**
     * upload and uploaded are separate fields read by isUpload and isUploaded; each is false until
     * set and neither follows from the other.
     */
    private boolean upload;
    private boolean uploaded;
    private String mobile;
    private String uid;
    private int applySource;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public String getUserTypeCode() {
        return userTypeCode;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(boolean activeStatus) {
        this.activeStatus = activeStatus;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getApplySource() {
        return applySource;
    }

    public void setApplySource(int applySource) {
        this.applySource = applySource;
    }
}
