/*
 * Holds one member of a home, with profile, contact, role, review and upload fields, and plain
 * getters and setters with no logic. fastjson JSONField names map the JSON key id to memberId and
 * userDisplay to nickName. The other fields use their own names as keys. Sex, Role, AuditInfo,
 * DealState and ApplySource are types imported from unnamed. Reference fields stay null and flags
 * stay false until set.
 */
package com.tuya.community.android.home.bean;

import com.alibaba.fastjson.annotation.JSONField;

import unnamed.Sex;
import unnamed.ApplySource;
import unnamed.AuditInfo;
import unnamed.DealState;
import unnamed.Role;

public class TuyaCommunityMemberBean {

    /**
     * fastjson reads this from the JSON key id; it stays 0 when absent.
     */
    @JSONField(name = "id")
    private long memberId;
    /**
     * 用户头像
     */
    private String headPic;
    /**
     * 用户性别
     *
     * @see unnamed.Sex
     */
    private Sex sex;
    /**
     * 用户昵称
     */

    @JSONField(name = "userDisplay")
    private String nickName;
    /**
     * 用户账号
     */
    private String account;
    /**
     * 用户住宅id
     */
    private String roomUserId;
    /**
     * 住宅id
     */
    private long homeId;
    /**
     * 用户类型
     */
    private String userTypeName;
    /**
     * 用户类型code
     */
    private String userTypeCode;
    /**
     * 用户权限
     */
    private Role role;
    /**
     * 审核信息
     */
    private AuditInfo audit;
    /**
     * 处理信息
     */
    private DealState dealStatus;
    /**
     * 用户国家code
     */
    private String countryCode;
    /**
     * 用户激活状态
     */
    private boolean activeStatus;
    /**
     * 是否上传身份身份证照片
     */
    private boolean upload;

    /**
     * 是否上传照片
     */
    private boolean uploaded;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * No JSONField name, so it maps to the JSON key uid.
     */
    private String uid;

    /**
     * Typed with ApplySource from unnamed; it is null until set.
     */
    private ApplySource applySource;


    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public Sex getSex() {
        return sex;
    }

    /**
     * The value is carried in JSON under userDisplay because of the field's JSONField name.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public String getRoomUserId() {
        return roomUserId;
    }

    /**
     * A long home id, separate from the String roomUserId on this bean.
     */
    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public String getUserTypeCode() {
        return userTypeCode;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public Role getRole() {
        return role;
    }

    /**
     * Stores the AuditInfo object as given; getAudit returns that same reference.
     */
    public void setAudit(AuditInfo audit) {
        this.audit = audit;
    }

    public AuditInfo getAudit() {
        return audit;
    }

    public void setDealStatus(DealState dealStatus) {
        this.dealStatus = dealStatus;
    }

    public DealState getDealStatus() {
        return dealStatus;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Defaults to false until set.
     */
    public void setActiveStatus(boolean activeStatus) {
        this.activeStatus = activeStatus;
    }

    public boolean isActiveStatus() {
        return activeStatus;
    }

    /**
     * upload and uploaded are two independent flags; setting one leaves the other unchanged.
     */
    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public boolean isUpload() {
        return upload;
    }

    /**
     * Separate from upload; both start as false.
     */
    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setApplySource(ApplySource applySource) {
        this.applySource = applySource;
    }

    public ApplySource getApplySource() {
        return applySource;
    }
}
