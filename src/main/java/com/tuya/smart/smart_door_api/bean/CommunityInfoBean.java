package com.tuya.smart.smart_door_api.bean;

/**
 * The community of a house: the community (project) id and the house's room id in it.
 */
public class CommunityInfoBean {
    private String communityId;
    private String roomId;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
