/*
 * Pairs a user identification status, typed as IdentificationStatus from unnamed, with a boolean
 * room identification flag that defaults to false.
 */
package com.tuya.community.android.home.bean;

import unnamed.IdentificationStatus;

public class TuyaCommunityUserCertificationInfoBean {

    private IdentificationStatus userIdentificationStatus;

    private boolean roomIdentificationStatus;

    public void setUserIdentificationStatus(IdentificationStatus userIdentificationStatus) {
        this.userIdentificationStatus = userIdentificationStatus;
    }

    public IdentificationStatus getUserIdentificationStatus() {
        return userIdentificationStatus;
    }

    /**
     * Unlike the user status, the room status is only true or false, so it can never be null.
     */
    public void setRoomIdentificationStatus(boolean roomIdentificationStatus) {
        this.roomIdentificationStatus = roomIdentificationStatus;
    }

    public boolean isRoomIdentificationStatus() {
        return roomIdentificationStatus;
    }
}
