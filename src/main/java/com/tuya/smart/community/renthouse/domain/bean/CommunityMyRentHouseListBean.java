/*
 * Holds one row of the resident's rental list as a plain getter and setter bean with no logic or
 * checks. Rent and the modification time are longs. The state is a bare int code whose meanings
 * are not set out here.
 */
package com.tuya.smart.community.renthouse.domain.bean;

/** One of the resident's published rentals, as the list shows it. */
public class CommunityMyRentHouseListBean {
    private String houseRentId;
    private String title;
    private String roomAddress;
    private String roomArea;
    /**
     * Rent as a whole number held in a long. The publish request holds the same value as an int.
     */
    private long houseRent;
    /**
     * A state code. This class gives no meaning to its values.
     */
    private int houseState;
    private long gmtModified;
    /**
     * Where the row's cover picture is served, kept as a plain string.
     */
    private String coverUrl;

    public String getHouseRentId() {
        return houseRentId;
    }

    public void setHouseRentId(String houseRentId) {
        this.houseRentId = houseRentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public String getRoomArea() {
        return roomArea;
    }

    public void setRoomArea(String roomArea) {
        this.roomArea = roomArea;
    }

    public long getHouseRent() {
        return houseRent;
    }

    public void setHouseRent(long houseRent) {
        this.houseRent = houseRent;
    }

    public int getHouseState() {
        return houseState;
    }

    public void setHouseState(int houseState) {
        this.houseState = houseState;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

}
