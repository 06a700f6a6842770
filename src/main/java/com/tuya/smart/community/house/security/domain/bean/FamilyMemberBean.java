/*
 * Holds one family member's profile, role and selection state, and turns the numeric role id into
 * a localized label through the application context. All fields are private and reached through
 * accessors. writeToParcel and the Parcel constructor handle all fifteen fields in one fixed
 * order, and CREATOR calls that constructor to rebuild instances. Role strings come from the R
 * class in the domain.api package, so that package's resources must be available wherever
 * getRoleName runs.
 */
package com.tuya.smart.community.house.security.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tuya.smart.community.house.security.domain.api.R;

import unnamed.AppContextProvider;

/**
 * <p>
 * 家庭成员bean
 * </p>
 */

public class FamilyMemberBean implements Parcelable {
    /**
     * 用户头像
     */
    private String mAvatarUrl;
    /**
     * 用户名称
     */
    private String mName;
    /**
     * 认证状态
     */
    private int mAuditStatus;
    /**
     * 用户类型Code
     */
    private String mUserTypeCode;
    /**
     * 用户类型名
     */
    private String mUserTypeName;
    /**
     * 系统角色Id
     */
    private int mRoleId;
    /**
     * 用户在业主身份id
     */
    private String mRoomUserId;
    /***
     * user id
     */
    private String mUid;
    /**
     * 家庭id
     */
    private long mHomeId;

    /**
     * 是否是群管理员
     */
    private boolean mAdmin;
    /**
     * 家庭成员唯一Id
     */
    private long mMemberId;

    //账户
    private String mAccount;

    //账户国家码
    private String mCountryCode;

    private int mActiveStatus;

    //当前是否选中
    private boolean isChecked;

    /**
     * Leaves every field at its default. A bare instance therefore has mRoleId 0, and getRoleName
     * returns the normal-member label for it.
     */
    public FamilyMemberBean() {
    }

    /**
     * Maps the role id to a string resource: -1 none, 0 normal, 1 admin, 2 owner. Any other id,
     * for example 3 or -5, falls to the wait-distribute label. The context is fetched on each
     * call, so the label follows the app's current locale resources.
     */
    public String getRoleName() {
        // This empty start value is never returned, because every branch of the switch, the
        // default included, assigns roleInfo.
        String roleInfo = "";
        switch (mRoleId) {
            case -1: {
                roleInfo = AppContextProvider.getContext().getString(R.string.ty_family_intelligence_family_role_none_title);
                break;
            }
            case 0: {
                roleInfo = AppContextProvider.getContext().getString(R.string.ty_family_intelligence_family_role_normal_name);
                break;
            }
            case 1: {
                roleInfo = AppContextProvider.getContext().getString(R.string.ty_family_intelligence_family_role_admin_title);
                break;
            }
            case 2: {
                roleInfo = AppContextProvider.getContext().getString(R.string.ty_family_intelligence_family_role_owner_title);
                break;
            }
            // Catches every role id outside -1 to 2.
            default: {
                roleInfo = AppContextProvider.getContext().getString(R.string.ty_family_wait_distribute);
            }
        }
        return roleInfo;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getAuditStatus() {
        return mAuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.mAuditStatus = auditStatus;
    }

    public String getUserTypeCode() {
        return mUserTypeCode;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.mUserTypeCode = userTypeCode;
    }

    public String getUserTypeName() {
        return mUserTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.mUserTypeName = userTypeName;
    }

    public int getRoleId() {
        return mRoleId;
    }

    public void setRoleId(int roleId) {
        this.mRoleId = roleId;
    }

    public String getRoomUserId() {
        return mRoomUserId;
    }

    public void setRoomUserId(String roomUserId) {
        this.mRoomUserId = roomUserId;
    }

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        this.mUid = uid;
    }

    public long getHomeId() {
        return mHomeId;
    }

    public void setHomeId(long homeId) {
        this.mHomeId = homeId;
    }

    /**
     * The primitive field is boxed on return, so the result is never null.
     */
    public Boolean getAdmin() {
        return mAdmin;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public void setAdmin(Boolean admin) {
        mAdmin = admin;
    }

    public long getMemberId() {
        return mMemberId;
    }

    public void setMemberId(long memberId) {
        this.mMemberId = memberId;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String id) {
        mAccount = id;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public int getActiveStatus() {
        return mActiveStatus;
    }

    public void setActiveStatus(int activeStatus) {
        mActiveStatus = activeStatus;
    }

    /**
     * Selection state is written into the Parcel with the other fields, so it survives being
     * passed to another screen.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format and must match the Parcel constructor field for field:
        // strings, ints, longs and two booleans encoded as bytes 1 or 0. Adding a field means
        // adding it at the same position on both sides.
        dest.writeString(this.mAvatarUrl);
        dest.writeString(this.mName);
        dest.writeInt(this.mAuditStatus);
        dest.writeString(this.mUserTypeCode);
        dest.writeString(this.mUserTypeName);
        dest.writeInt(this.mRoleId);
        dest.writeString(this.mRoomUserId);
        dest.writeString(this.mUid);
        dest.writeLong(this.mHomeId);
        dest.writeByte(this.mAdmin ? (byte) 1 : (byte) 0);
        dest.writeLong(this.mMemberId);
        dest.writeString(this.mAccount);
        dest.writeString(this.mCountryCode);
        dest.writeInt(this.mActiveStatus);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fifteen values in the order writeToParcel writes them. Each boolean is true for
     * any nonzero byte.
     */
    protected FamilyMemberBean(Parcel in) {
        this.mAvatarUrl = in.readString();
        this.mName = in.readString();
        this.mAuditStatus = in.readInt();
        this.mUserTypeCode = in.readString();
        this.mUserTypeName = in.readString();
        this.mRoleId = in.readInt();
        this.mRoomUserId = in.readString();
        this.mUid = in.readString();
        this.mHomeId = in.readLong();
        this.mAdmin = in.readByte() != 0;
        this.mMemberId = in.readLong();
        this.mAccount = in.readString();
        this.mCountryCode = in.readString();
        this.mActiveStatus = in.readInt();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Parcelable requires a static CREATOR. Each createFromParcel call builds a new bean through
     * the protected Parcel constructor.
     */
    public static final Creator<FamilyMemberBean> CREATOR = new Creator<FamilyMemberBean>() {
        @Override
        public FamilyMemberBean createFromParcel(Parcel source) {
            return new FamilyMemberBean(source);
        }

        @Override
        public FamilyMemberBean[] newArray(int size) {
            return new FamilyMemberBean[size];
        }
    };
}
