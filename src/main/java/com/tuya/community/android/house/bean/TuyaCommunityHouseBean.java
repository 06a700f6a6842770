package com.tuya.community.android.house.bean;

/**
 * A resident's house in a community: the community, the room, whether it is a guest house and
 * its audit status (0 waiting, 30 failed).
 */
public class TuyaCommunityHouseBean {
    private String communityId;
    private String roomId;
    private String communityName;
    private boolean guestHouse;
    private int auditStatus;
    private long houseId;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }
    /** Whether the user administers the house (its owner or an administrator). */
    private boolean admin;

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

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public boolean isGuestHouse() {
        return guestHouse;
    }

    public void setGuestHouse(boolean guestHouse) {
        this.guestHouse = guestHouse;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    /** The house's name (its building), and where its community is. */
    private String houseName;
    private double latitude;
    private double longitude;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** The house's name (its houseName), as the service page reads it. */
    public String getName() {
        return houseName;
    }
}
