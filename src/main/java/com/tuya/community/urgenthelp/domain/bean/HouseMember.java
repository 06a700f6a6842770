/*
 * Carries one house member's profile, role, flags and review state, and moves it between Android
 * components as a Parcelable. writeToParcel lays the fields down in a fixed order. Both the Parcel
 * constructor used by CREATOR and readFromParcel read them back in exactly that order. Strings and
 * longs go as themselves, booleans as one byte each, and the three enum fields as ordinals.
 * Adding, removing or moving a field means changing all three places together, or every later
 * value is read from the wrong slot.
 */
package com.tuya.community.urgenthelp.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AuditStatus3;
import unnamed.Gender3;
import unnamed.MemberRole2;

/**
 * HouseMember
 */
public class HouseMember implements Parcelable {
    private String avatarUrl;//用户头像
    private String name;//名称 可以存呢称或者手机号
    private String userTypeCode; //成员类型code
    private String userTypeName; //成员类型名
    private MemberRole2 role;//成员角色
    private String roomUserId;//room user Id
    private String uid; //用户id
    private long homeId;//家庭id
    private long memberId;//成员id
    private String account;//成员账户id 手机号用户就是手机号
    private String countryCode;//账号的国家码
    private boolean isActive;//账户激活，邀请成功的用户是激活的
    private boolean isUploadAllow;//是否是不可删除的(成员是否可以上传和拍照)
    private boolean isUploaded;//是否已经上传照片
    private boolean isHouseOwner;//是不是房屋主人
    private boolean isOwnerInvite;//是否是房屋拥有者邀请
    private String mobile;//绑定的的手机号
    private AuditStatus3 houseMemberAuditStatusEnum;//住户成员审核状态
    private Gender3 gender;//住户 性别
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public MemberRole2 getRole() {
        return role;
    }

    public void setRole(MemberRole2 role) {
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
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isUploadAllow() {
        return isUploadAllow;
    }

    public void setUploadAllow(boolean uploadAllow) {
        isUploadAllow = uploadAllow;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public AuditStatus3 getHouseMemberAuditStatusEnum() {
        return houseMemberAuditStatusEnum;
    }

    public void setHouseMemberAuditStatusEnum(AuditStatus3 houseMemberAuditStatusEnum) {
        this.houseMemberAuditStatusEnum = houseMemberAuditStatusEnum;
    }

    public boolean isHouseOwner() {
        return isHouseOwner;
    }

    public void setHouseOwner(boolean houseOwner) {
        isHouseOwner = houseOwner;
    }

    public boolean isOwnerInvite() {
        return isOwnerInvite;
    }

    public void setOwnerInvite(boolean ownerInvite) {
        isOwnerInvite = ownerInvite;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Gender3 getGender() {
        return gender;
    }

    public void setGender(Gender3 gender) {
        this.gender = gender;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatarUrl);
        dest.writeString(this.name);
        // Enums travel as their ordinal, with -1 standing for null. Reordering AuditStatus3,
        // MemberRole2 or Gender3 changes what a stored ordinal means on the reading side.
        dest.writeInt(this.houseMemberAuditStatusEnum == null ? -1 : this.houseMemberAuditStatusEnum.ordinal());
        dest.writeString(this.userTypeCode);
        dest.writeString(this.userTypeName);
        // Uses the same -1 rule as the audit status. A null role is written as -1, and a role
        // whose ordinal is 2 is written as 2.
        dest.writeInt(this.role == null ? -1 : this.role.ordinal());
        dest.writeString(this.roomUserId);
        dest.writeString(this.uid);
        dest.writeLong(this.homeId);
        dest.writeLong(this.memberId);
        dest.writeString(this.account);
        dest.writeString(this.countryCode);
        // Each flag becomes one byte, 1 for true and 0 for false, written from isActive through
        // isOwnerInvite in declaration order.
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUploadAllow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUploaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHouseOwner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOwnerInvite ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobile);
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
    }

    /**
     * Refills this existing object from a parcel, mirroring the Parcel constructor step for step.
     * CREATOR does not call it; it serves callers that already hold an instance.
     */
    public void readFromParcel(Parcel source) {
        this.avatarUrl = source.readString();
        this.name = source.readString();
        int tmp_houseMemberAuditStatusEnum = source.readInt();
        // An ordinal outside AuditStatus3.values() throws ArrayIndexOutOfBoundsException; only
        // -1 maps to null.
        this.houseMemberAuditStatusEnum = tmp_houseMemberAuditStatusEnum == -1 ? null : AuditStatus3.values()[tmp_houseMemberAuditStatusEnum];
        this.userTypeCode = source.readString();
        this.userTypeName = source.readString();
        int tmp_role = source.readInt();
        // A written -1 becomes null. Any other value indexes MemberRole2.values() directly, so 2
        // gives the third constant.
        this.role = tmp_role == -1 ? null : MemberRole2.values()[tmp_role];
        this.roomUserId = source.readString();
        this.uid = source.readString();
        this.homeId = source.readLong();
        this.memberId = source.readLong();
        this.account = source.readString();
        this.countryCode = source.readString();
        // Any non-zero byte reads as true, so only 0 gives false.
        this.isActive = source.readByte() != 0;
        this.isUploadAllow = source.readByte() != 0;
        this.isUploaded = source.readByte() != 0;
        this.isHouseOwner = source.readByte() != 0;
        this.isOwnerInvite = source.readByte() != 0;
        this.mobile = source.readString();
        int genderEnum = source.readInt();
        // Same -1 rule as role and audit status, applied to Gender3.
        this.gender = genderEnum == -1 ? null : Gender3.values()[genderEnum];
    }

    /**
     * Leaves every field at its default: null strings and enums, 0 ids, false flags.
     */
    public HouseMember() {
    }

    /**
     * The parcel holds no field names, so a skipped or swapped read here shifts every following
     * value.
     */
    protected HouseMember(Parcel in) {
        this.avatarUrl = in.readString();
        this.name = in.readString();
        int tmp_houseMemberAuditStatusEnum = in.readInt();
        this.houseMemberAuditStatusEnum = tmp_houseMemberAuditStatusEnum == -1 ? null : AuditStatus3.values()[tmp_houseMemberAuditStatusEnum];
        this.userTypeCode = in.readString();
        this.userTypeName = in.readString();
        int tmp_role = in.readInt();
        this.role = tmp_role == -1 ? null : MemberRole2.values()[tmp_role];
        this.roomUserId = in.readString();
        this.uid = in.readString();
        this.homeId = in.readLong();
        this.memberId = in.readLong();
        this.account = in.readString();
        this.countryCode = in.readString();
        this.isActive = in.readByte() != 0;
        this.isUploadAllow = in.readByte() != 0;
        this.isUploaded = in.readByte() != 0;
        this.isHouseOwner = in.readByte() != 0;
        this.isOwnerInvite = in.readByte() != 0;
        this.mobile = in.readString();
        int genderEnum = in.readInt();
        this.gender = genderEnum == -1 ? null : Gender3.values()[genderEnum];
    }

    /**
     * Required for Parcelable. createFromParcel always goes through the protected constructor,
     * never through readFromParcel.
     */
    public static final Creator<HouseMember> CREATOR = new Creator<HouseMember>() {
        @Override
        public HouseMember createFromParcel(Parcel source) {
            return new HouseMember(source);
        }

        @Override
        public HouseMember[] newArray(int size) {
            return new HouseMember[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

}
