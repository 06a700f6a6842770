package com.tuya.community.visitor.bean;

import android.text.TextUtils;

/**
 * The community of a house: its id, the house's room there and whether the house's move-in was
 * approved. A house in no community has no community id.
 */
public class CommunityInfoBean {
    private String communityId;
    private String roomId;
    private int auditStatus;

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

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public boolean isDefaultCommunity() {
        return TextUtils.isEmpty(communityId);
    }

    public boolean isAuditStatusOk() {
        return AuditStatus.convert(auditStatus) == AuditStatus.PASS;
    }
}
