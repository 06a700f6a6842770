package com.tuya.smart.home.sdk.bean;

import java.util.List;

/**
 * A home (house) of the signed-in user as the SDK knows it. The house list fills the community and the
 * house (its space tree id) it stands for; the other fields keep their defaults until a job fills them.
 */
public class HomeBean {
    private long homeId;
    private String name;
    private boolean guestHouse;
    private String projectId;
    private String spaceTreeId;
    private int auditStatus;
    private int homeStatus;
    private int role;
    private String background;
    private String communityId;
    private String communityName;
    private String geoName;
    private String houseAddress;
    private String houseName;
    private String userTypeName;
    private double lat;
    private double lon;
    private List<RoomBean> rooms;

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

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getSpaceTreeId() {
        return spaceTreeId;
    }

    public void setSpaceTreeId(String spaceTreeId) {
        this.spaceTreeId = spaceTreeId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getHomeStatus() {
        return homeStatus;
    }

    public int getRole() {
        return role;
    }

    public String getBackground() {
        return background;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getGeoName() {
        return geoName;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public List<RoomBean> getRooms() {
        return rooms;
    }
}
