/*
 * Member entry as it arrives in responses, kept in public fields. Its field comments match
 * FamilyMemberBean's, but the names differ, such as headPic, userDisplay, audit, role and id, and
 * no conversion between the two classes happens here.
 */
package com.tuya.smart.community.house.security.domain.bean;

/**
 * <p>
 *     成员响应
 * </p>
 */

public class MemberResponseBean {
    /**
     * 用户头像
     */
    public String headPic;
    /**
     * 用户名称
     */
    public String userDisplay;
    /**
     * 认证状态
     */
    public int audit;
    /**
     * 用户类型Code
     */
    public String userTypeCode;
    /**
     * 用户类型名
     */
    public String userTypeName;
    /**
     * 系统角色Id
     */
    public int role;
    /**
     * 用户在业主身份id
     */
    public String roomUserId;
    /***
     * user id
     */
    public String uid;
    /**
     * 家庭id
     */
    public long homeId;

    public String account;

    public String countryCode;
    public long id;
    public int activeStatus;
    /**
     * 是否是群管理员
     */
    public boolean admin;
}
