package com.tuya.community.android.home.bean;

/**
 * One room of a house, as the house list gives it.
 */
public class TuyaCommunityRoomBean {
    private long roomId;
    private String name;
    private int displayOrder;

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
