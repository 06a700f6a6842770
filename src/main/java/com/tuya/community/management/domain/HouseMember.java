/*
 * HouseMember holds one member of a house as plain fields with getters and setters, and is passed
 * around as a Parcelable. writeToParcel and the Parcel constructor handle the same nineteen values
 * in the same order. The three enums (role, status, gender) cross as ordinals, with -1 for null,
 * and the five flags cross as single bytes. getName and getIdentity return nickName and
 * userTypeName under other names. A second setGender and getGender2 convert between Gender2 and
 * the stored MemberGender through Gender2's own methods, so both gender accessors share one field.
 */
package com.tuya.community.management.domain;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Gender2;
import unnamed.MemberGender;
import unnamed.MemberRole;
import unnamed.TaskStatus;

/**
 * A member of a house: who they are, their member type and role, and how far their move-in has got. roomUserId names them in the house; memberId is their member id in the home group.
 */
public class HouseMember implements Parcelable {
    private String headPic;
    private String nickName;
    private String userTypeCode;
    private String userTypeName;
    /**
     * May be null. It is parcelled as -1 and comes back as null.
     */
    private MemberRole role;
    private String roomUserId;
    private String uid;
    private long homeId;
    private long memberId;
    private String account;
    private String countryCode;
    private boolean active;
    private boolean upload;
    private boolean uploaded;
    private TaskStatus status;
    private boolean owner;
    private boolean ownerInvite;
    private String mobile;
    /**
     * The only gender storage. The Gender2 accessors convert to and from this field on each call
     * and keep no copy of their own.
     */
    private MemberGender gender;

    public HouseMember() {
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /** The member's name, under the name the member list's dialogs show it by. */
    public String getName() {
        return getNickName();
    }

    /** The member's kind (owner, family, tenant...), under the name the member list's dialogs show it by. */
    public String getIdentity() {
        return getUserTypeName();
    }

    public String getUserTypeCode() {
        return userTypeCode;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public MemberRole getRole() {
        return role;
    }

    public void setRole(MemberRole role) {
        this.role = role;
    }

    public String getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public TaskStatus getStatus() {
        return status;
    }

    public void setStatus(TaskStatus status) {
        this.status = status;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isOwnerInvite() {
        return ownerInvite;
    }

    public void setOwnerInvite(boolean ownerInvite) {
        this.ownerInvite = ownerInvite;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public MemberGender getGender() {
        return gender;
    }

    public void setGender(MemberGender gender) {
        this.gender = gender;
    }

    /**
     * The read order must mirror writeToParcel exactly, from headPic through gender. A field added
     * or moved on one side only makes every later value land in the wrong field.
     */
    protected HouseMember(Parcel in) {
        headPic = in.readString();
        nickName = in.readString();
        userTypeCode = in.readString();
        userTypeName = in.readString();
        int roleOrdinal = in.readInt();
        // -1 becomes null. Any other value indexes MemberRole.values(), so both sides depend on
        // the same order of constants. The same scheme decodes status and gender below.
        role = roleOrdinal < 0 ? null : MemberRole.values()[roleOrdinal];
        roomUserId = in.readString();
        uid = in.readString();
        homeId = in.readLong();
        memberId = in.readLong();
        account = in.readString();
        countryCode = in.readString();
        // Each flag is one byte; any nonzero byte reads as true. active, upload, uploaded, owner
        // and ownerInvite must keep the byte order used in writeToParcel.
        active = in.readByte() != 0;
        upload = in.readByte() != 0;
        uploaded = in.readByte() != 0;
        int statusOrdinal = in.readInt();
        status = statusOrdinal < 0 ? null : TaskStatus.values()[statusOrdinal];
        owner = in.readByte() != 0;
        ownerInvite = in.readByte() != 0;
        mobile = in.readString();
        int genderOrdinal = in.readInt();
        gender = genderOrdinal < 0 ? null : MemberGender.values()[genderOrdinal];
    }

    /** The gender under the enum the member converter sets it by. */
    public void setGender(Gender2 gender) {
        // A null Gender2 stores null without calling toMemberGender; any other value is converted
        // by Gender2. Because setGender is overloaded, a literal null argument is ambiguous in
        // Java and must be cast to one of the two types.
        setGender(gender == null ? null : gender.toMemberGender());
    }

    /** The gender under the enum the member page's mapper reads it by. */
    public Gender2 getGender2() {
        // Passes the stored MemberGender to Gender2.of, which may be null when no gender was set
        // or a null ordinal was parcelled.
        return Gender2.of(getGender());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headPic);
        dest.writeString(nickName);
        dest.writeString(userTypeCode);
        dest.writeString(userTypeName);
        // A null role cannot give an ordinal, so it is written as -1. status and gender below use
        // the same rule.
        dest.writeInt(role == null ? -1 : role.ordinal());
        dest.writeString(roomUserId);
        dest.writeString(uid);
        dest.writeLong(homeId);
        dest.writeLong(memberId);
        dest.writeString(account);
        dest.writeString(countryCode);
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeByte(upload ? (byte) 1 : (byte) 0);
        dest.writeByte(uploaded ? (byte) 1 : (byte) 0);
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeByte(owner ? (byte) 1 : (byte) 0);
        dest.writeByte(ownerInvite ? (byte) 1 : (byte) 0);
        dest.writeString(mobile);
        dest.writeInt(gender == null ? -1 : gender.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR to rebuild members from a parcel. newArray gives
     * the typed array used when a member list is unparcelled.
     */
    public static final Creator<HouseMember> CREATOR = new Creator<HouseMember>() {
        @Override
        public HouseMember createFromParcel(Parcel in) {
            return new HouseMember(in);
        }

        @Override
        public HouseMember[] newArray(int size) {
            return new HouseMember[size];
        }
    };
}

