/*
 * House holds one of a resident's houses as plain fields with getters and setters, and travels
 * between screens as a Parcelable. The Parcel constructor reads back the fourteen values in the
 * exact order writeToParcel writes them, and CREATOR is the hook Android uses to rebuild the
 * object from a parcel. getCurrentMemberId and getRoomId add no state of their own: they return
 * roomUserId and homeId unchanged. The status enum crosses the parcel as its ordinal, with -1
 * standing for null.
 */
package com.tuya.community.management.domain;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MoveRecordStatus;

/**
 * One of the resident's houses: its community, its room (houseId) and how far the resident's move-in has got. Screens hand it to each other in their extras.
 */
public class House implements Parcelable {
    private String projectId;
    private String communityName;
    private String communityId;
    private String houseAddress;
    private long homeId;
    private String houseId;
    /**
     * May be null. In a parcel it is written as -1 and read back as null.
     */
    private MoveRecordStatus status;
    private String headPic;
    private int memberNum;
    private boolean guestHouse;
    private String userTypeName;
    private String roomUserId;
    private long createTime;
    private String remark;

    public House() {
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public MoveRecordStatus getStatus() {
        return status;
    }

    public void setStatus(MoveRecordStatus status) {
        this.status = status;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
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

    /** The resident's member id in this house, under the name the member list asks by. */
    public String getCurrentMemberId() {
        return getRoomUserId();
    }

    /** The house's room, under the name the member list pages by. */
    public long getRoomId() {
        return getHomeId();
    }

    public String getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads must stay in step with writeToParcel, value for value. A field added or moved in only
     * one of the two methods shifts every later read, so each later field gets the wrong value or
     * the read fails.
     */
    protected House(Parcel in) {
        projectId = in.readString();
        communityName = in.readString();
        communityId = in.readString();
        houseAddress = in.readString();
        homeId = in.readLong();
        houseId = in.readString();
        int statusOrdinal = in.readInt();
        // A negative value gives null. Any other value indexes MoveRecordStatus.values(), so a
        // status with ordinal 2 is written as 2 and read back as values()[2]. Writer and reader
        // must use the same order of enum constants.
        status = statusOrdinal < 0 ? null : MoveRecordStatus.values()[statusOrdinal];
        headPic = in.readString();
        memberNum = in.readInt();
        // The flag travels as one byte: 1 for true, 0 for false. Any nonzero byte reads as true.
        guestHouse = in.readByte() != 0;
        userTypeName = in.readString();
        roomUserId = in.readString();
        createTime = in.readLong();
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectId);
        dest.writeString(communityName);
        dest.writeString(communityId);
        dest.writeString(houseAddress);
        dest.writeLong(homeId);
        dest.writeString(houseId);
        // ordinal() cannot be called on null, so a missing status is written as -1. The
        // constructor turns -1 back into null.
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeString(headPic);
        dest.writeInt(memberNum);
        dest.writeByte(guestHouse ? (byte) 1 : (byte) 0);
        dest.writeString(userTypeName);
        dest.writeString(roomUserId);
        dest.writeLong(createTime);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android rebuilds a House from a parcel through this public static field named CREATOR.
     * newArray supplies typed arrays when a list of houses is unparcelled.
     */
    public static final Creator<House> CREATOR = new Creator<House>() {
        @Override
        public House createFromParcel(Parcel in) {
            return new House(in);
        }

        @Override
        public House[] newArray(int size) {
            return new House[size];
        }
    };
}

