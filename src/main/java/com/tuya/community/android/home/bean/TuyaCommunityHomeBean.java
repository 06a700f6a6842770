/*
 * Holds one home record as app code sees it: identity, location, membership and review fields,
 * each with a plain getter and setter and no logic. Five fields carry fastjson JSONField names, so
 * the JSON keys gid, lat, lon, background and spaceTreeId map to homeId, latitude, longitude,
 * backgroundUrl and houseId. Role, dealStatus and auditStatus are typed with Role, DealState and
 * AuditStatus imported from unnamed. TuyaCommunityHomeResponseBean keeps those same three as int.
 * Unset reference fields stay null, and unset numbers and flags stay 0 or false.
 */
package com.tuya.community.android.home.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.AuditStatus;
import unnamed.DealState;
import unnamed.Role;

public class TuyaCommunityHomeBean {


    /**
     * Member count. It stays 0 until set, since there is no initializer.
     */
    private int memberNum;

    private String roomUserId;

    /**
     * fastjson reads and writes this field under the JSON key gid, not homeId.
     */
    @JSONField(name = "gid")
    private long homeId;

    private String name;

    private String geoName;

    /**
     * Keyed lat and lon in JSON. Both stay 0.0 when unset, which looks the same as a real
     * coordinate of 0.
     */
    @JSONField(name = "lat")
    private double latitude;
    @JSONField(name = "lon")
    private double longitude;

    /**
     * Read from and written to the JSON key background.
     */
    @JSONField(name = "background")
    private String backgroundUrl;

    private int displayOrder;

    /**
     * 用户管理员信息
     *
     * @see unnamed.Role
     */
    private Role role;

    /**
     * Typed as DealState here; the response bean holds the same field as a plain int.
     */
    private DealState dealStatus;

    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 房间集合
     */
    private List<TuyaCommunityRoomBean> rooms;
    /**
     * 是否是访客身份 false 不是
     */
    private boolean guestHouse;

    private String propertyCompanyName;
    /**
     * 用户类型
     */
    private String userTypeName;
    /**
     * 房间空间id
     */
    @JSONField(name = "spaceTreeId")
    private String houseId;
    /**
     * 楼栋名字
     */
    private String houseName;
    /**
     * 审核状态
     *
     * @see AuditStatus
     */
    private AuditStatus auditStatus;
    /**
     * 当前住宅的详细地址
     */
    private String houseAddress;
    /**
     * 小区id
     */
    private String communityId;
    /**
     * 小区名称
     */
    private String communityName;

    /**
     * Has no JSONField name, so it maps to the JSON key projectId as is.
     */
    private String projectId;

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    /**
     * In JSON this value travels under spaceTreeId, because of the field's JSONField name.
     */
    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseName() {
        return houseName;
    }

    /**
     * Takes the AuditStatus type imported from unnamed, not the annotation of the same name in the
     * anntation package.
     */
    public void setAuditStatus(AuditStatus auditStatus) {
        this.auditStatus = auditStatus;
    }

    public AuditStatus getAuditStatus() {
        return auditStatus;
    }

    public void setGuestHouse(boolean guestHouse) {
        this.guestHouse = guestHouse;
    }

    public boolean isGuestHouse() {
        return guestHouse;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public String getRoomUserId() {
        return roomUserId;
    }

    /**
     * The id is a long here, while houseId on this bean is a String; the two are separate fields.
     */
    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    /**
     * Role comes from unnamed; the response bean stores the same field as an int.
     */
    public void setRole(Role role) {
        this.role = role;
    }

    public Role getRole() {
        return role;
    }

    public void setDealStatus(DealState dealStatus) {
        this.dealStatus = dealStatus;
    }

    public DealState getDealStatus() {
        return dealStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getRooms.
     */
    public void setRooms(List<TuyaCommunityRoomBean> rooms) {
        this.rooms = rooms;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<TuyaCommunityRoomBean> getRooms() {
        return rooms;
    }
}
