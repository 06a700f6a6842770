/*
 * Holds a home as read from the cloud's answer, as plain fields with getters and setters that
 * check or derive nothing. The rooms are kept as their own beans, and the place fields sit beside
 * the community and audit fields.
 */
package com.tuya.sdk.home.bean;

import java.util.List;

/**
 * A home as the cloud gives it: its id is gid, the inviter's name nickName, the invitation's state dealStatus.
 */
public class HomeResponseBean {
    /**
     * gid is a primitive long, so an answer without the id leaves it at 0 rather than null.
     */
    private long gid;
    private String name;
    private String nickName;
    /**
     * dealStatus, like role and auditStatus, is an int that the code here never interprets, and a
     * missing one reads as 0.
     */
    private int dealStatus;
    private int role;
    private String communityId;
    private String communityName;
    private int auditStatus;
    private String houseAddress;
    private String projectId;
    /**
     * A missing guest-house flag reads as false.
     */
    private boolean guestHouse;
    private String userTypeName;
    /**
     * rooms is null when the answer has no rooms field, and nothing here puts an empty list in its
     * place.
     */
    private List<RoomResponseBean> rooms;
    /** The house's place: its space tree node, building, the community's place and position. */
    private String spaceTreeId;
    private String houseName;
    private String geoName;
    /**
     * lat and lon both read as 0.0 when the answer carries no position.
     */
    private double lat;
    private double lon;

    public long getGid() {
        return gid;
    }

    /**
     * Any long is accepted, including 0 or a negative value, because nothing checks it.
     */
    public void setGid(long gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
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

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public boolean isGuestHouse() {
        return guestHouse;
    }

    public void setGuestHouse(boolean guestHouse) {
        this.guestHouse = guestHouse;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    /**
     * Returns the stored list itself, not a copy, so a change made through it changes this home.
     */
    public List<RoomResponseBean> getRooms() {
        return rooms;
    }

    /**
     * Keeps the caller's list as given, without copying it.
     */
    public void setRooms(List<RoomResponseBean> rooms) {
        this.rooms = rooms;
    }

    public String getSpaceTreeId() {
        return spaceTreeId;
    }

    public void setSpaceTreeId(String spaceTreeId) {
        this.spaceTreeId = spaceTreeId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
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
}
