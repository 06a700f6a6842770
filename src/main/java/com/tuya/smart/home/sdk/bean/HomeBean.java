/*
 * A plain holder for one home: its id, name, role, location and community fields, and the rooms,
 * devices, groups and shared devices it holds. isAdmin is the only accessor with logic. The list
 * setters keep the caller's list as given, so a later change to that list shows here. Every field
 * has its Java default until set, so lists are null, not empty, before a home detail fills them.
 */
package com.tuya.smart.home.sdk.bean;

import java.util.List;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import unnamed.Role;

/**
 * A home (house) of the signed-in user as the SDK knows it.
 */
public class HomeBean {
    private long homeId;
    private String name;
    private boolean guestHouse;

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** A guest house is one the user visits, not one of a community's residents. */
    public boolean isGuestHouse() {
        return guestHouse;
    }

    public void setGuestHouse(boolean guestHouse) {
        this.guestHouse = guestHouse;
    }

    /**
     * auditStatus and homeStatus are ints with no meanings given here; callers compare them with
     * the cloud's own values.
     */
    private int auditStatus;
    private String background;
    private String communityId;
    private String communityName;
    private String geoName;
    private int homeStatus;
    private String houseAddress;
    /** Who invited the user to the home. */
    private String inviteName;
    private String houseName;
    /**
     * lat and lon start at 0.0, so an unset location reads as the point 0, 0.
     */
    private double lat;
    private double lon;
    private String projectId;
    /**
     * Compared with the Role enum's values in isAdmin and returned raw by getRole.
     */
    private int role;
    private String spaceTreeId;
    /**
     * Null until set; the list is kept as given.
     */
    private List<RoomBean> rooms;
    private String userTypeName;

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public int getHomeStatus() {
        return homeStatus;
    }

    public void setHomeStatus(int homeStatus) {
        this.homeStatus = homeStatus;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /** An owner or administrator of the home manages it. */
    public boolean isAdmin() {
        // True for exactly two role values, Owner and Admin; any other value, including the
        // field's default before a role is set, counts as not an admin unless it equals one of
        // them.
        return role == Role.Owner.getValue() || role == Role.Admin.getValue();
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getSpaceTreeId() {
        return spaceTreeId;
    }

    public void setSpaceTreeId(String spaceTreeId) {
        this.spaceTreeId = spaceTreeId;
    }

    public List<RoomBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomBean> rooms) {
        this.rooms = rooms;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    /**
     * deviceList and groupList hold the home's own devices and groups, and the shared devices are
     * kept apart below. All stay null until a home detail sets them.
     */
    private List<DeviceBean> deviceList;
    private List<GroupBean> groupList;

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }

    /** The devices others share into this home. */
    private List<DeviceBean> sharedDeviceList;

    public List<DeviceBean> getSharedDeviceList() {
        return sharedDeviceList;
    }

    public void setSharedDeviceList(List<DeviceBean> sharedDeviceList) {
        this.sharedDeviceList = sharedDeviceList;
    }
}
