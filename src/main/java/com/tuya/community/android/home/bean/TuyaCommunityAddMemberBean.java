/*
 * Carries one string, the room user id, read and written by plain accessors.
 */
package com.tuya.community.android.home.bean;

public class TuyaCommunityAddMemberBean {

    private String roomUserId;

    public String getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }
}
