/*
 * Holds a home record in JSON shape, matching TuyaCommunityHomeBean field for field, with the same
 * JSONField keys gid, lat, lon, background and spaceTreeId. The difference is that role,
 * dealStatus and auditStatus are stored as plain int values rather than typed objects. So nothing
 * beyond the int type limits what they hold. Everything else is a field with a plain getter and
 * setter and no logic. Unset numbers stay 0 and unset references stay null.
 */
package com.tuya.community.android.home.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TuyaCommunityHomeResponseBean {

    /**
     * Member count; stays 0 until set.
     */
    private int memberNum;

    private String roomUserId;

    /**
     * fastjson maps the JSON key gid to this field.
     */
    @JSONField(name = "gid")
    private long homeId;

    private String name;

    private String geoName;

    /**
     * Keyed lat and lon in JSON. Both default to 0.0, the same as a real zero coordinate.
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
     * Kept as an int: any number in the JSON is accepted, and it is 0 when the key is absent.
     */
    private int role;

    /**
     * Plain int like role, so an absent key and a value of 0 look the same.
     */
    private int dealStatus;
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
     */
    private int auditStatus;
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
     * No JSONField name, so the JSON key is projectId.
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
     * The value maps to the JSON key spaceTreeId through the field's annotation.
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the raw int; it is 0 both when unset and when the value is 0.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Raw int role; the HomeBean counterpart holds a Role object instead.
     */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Raw int deal status; the HomeBean counterpart holds a DealState instead.
     */
    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public List<TuyaCommunityRoomBean> getRooms() {
        return rooms;
    }

    /**
     * Keeps the given list reference without copying, so edits to it show through getRooms.
     */
    public void setRooms(List<TuyaCommunityRoomBean> rooms) {
        this.rooms = rooms;
    }
}
