/*
 * Holds one house member's profile fields plus UI flags such as selection and admin status, and
 * can travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * form a pair that must write and read the same fields in the same order and with the same types.
 * getRoleTitle turns the numeric role into a localized label through the application context.
 * getMaskedPhone builds a display form of the phone number from the raw value returned by
 * getPhone.
 */
package com.tuya.community.urgenthelp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tuya.community.urgenthelp.view.R;

import unnamed.AppContextProvider;

/**
 * 紧急求助成员数据
 * 包含成员信息和选中状态
 */
public class UrgentHelpMemberData implements Parcelable {
    /**
     * 处理中
     */
    private  boolean pending;
    
    /**
     * 用户名
     */
    private String userName;
    
    /**
     * 昵称
     */
    private String nickName;
    
    /**
     * 成员类型
     */
    private int memberType;
    
    /**
     * 头像URL
     */
    private String avatarUrl;
    
    /**
     * 邮箱
     */
     private String email;
    
    /**
     * 角色
     */
    private int role;
    /**
     * 家庭名称
     */
    private String homeName;
    /**
     * 备注
     */
    private String remark;
    /**
     * 加入时间
     */
    private long joinTime;
    /**
     * 更新时间
     */
    private long updateTime;

    /**
     * 是否选中
     */
    private boolean selected;
    
    /**
     * Kept separately from role, so setting role to 1 does not change this flag, and setting this
     * flag does not change role.
     */
    private boolean admin;



    /**
     * 获取角色标题
     * 
     * @return 角色标题字符串
     */
    public String getRoleTitle(){
        // Each known role code maps to its own string resource: -1, 0, 1 and 2. Any other code,
        // such as 3, falls to the ty_family_wait_distribute string. AppContextProvider must
        // already hold a context when this runs.
        switch (role){
            case -1:
                return AppContextProvider.getContext().getString(R.string.ty_family_intelligence_family_role_none_title);

            case 1:
                return AppContextProvider.getContext().getString(R.string.ty_family_intelligence_family_role_admin_title);

            case 2:
                return AppContextProvider.getContext().getString(R.string.ty_family_intelligence_family_role_owner_title);

            case 0:
                return AppContextProvider.getContext().getString(R.string.ty_family_intelligence_family_role_normal_name);

            default:
                return AppContextProvider.getContext().getString(R.string.ty_family_wait_distribute);

        }
    }
    
    /**
     * Fields start at Java defaults: strings are null, numbers are 0 and flags are false. Because
     * role starts at 0, getRoleTitle returns the normal-member title until setRole is called.
     */
    public UrgentHelpMemberData() {}
    

    public String getUserName() {
        return userName;
    }
    
    public void setUserName(String userName) {
        this.userName = userName;
    }
    

    public String getNickName() {
        return nickName;
    }
    
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    
    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }
    
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    
    public String getEmail() {
        return email;
    }
    
    public void setEmail(String email) {
        this.email = email;
    }
    
    public int getRole() {
        return role;
    }
    
    public void setRole(int role) {
        this.role = role;
    }
    
    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }
    
    public String getRemark() {
        return remark;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }
    
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    /**
     * 获取原始电话号码
     * 
     * @return 电话号码字符串
     */
    public String getPhone() {
        return phone;
    }
    
    private String phone;
    
    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String address;
    public void setAddress(String address) {
        this.address = address;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    
    public boolean isAdmin() {
        return admin;
    }
    
    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    /**
     * Returns 0 because only strings, numbers and flags are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.nickName);
        dest.writeInt(this.memberType);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.email);
        dest.writeInt(this.role);
        dest.writeString(this.homeName);
        dest.writeString(this.remark);
        dest.writeLong(this.joinTime);
        dest.writeByte(this.pending ? (byte) 1 : (byte) 0);
        dest.writeLong(this.updateTime);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeByte(this.admin ? (byte) 1 : (byte) 0);
    }
    
    /**
     * Reads fields back in the order writeToParcel wrote them. Each flag is true for any non-zero
     * value.
     */
    protected UrgentHelpMemberData(Parcel in) {
        this.userName = in.readString();
        this.nickName = in.readString();
        this.memberType = in.readInt();
        this.avatarUrl = in.readString();
        this.email = in.readString();
        this.role = in.readInt();
        this.homeName = in.readString();
        this.remark = in.readString();
        this.joinTime = in.readLong();
        this.pending = in.readByte() != 0;
        this.updateTime = in.readLong();
        this.phone = in.readString();
        this.address = in.readString();
        this.selected = in.readInt() != 0;
        this.admin = in.readByte() != 0;
    }
    
    /**
     * Android uses this to rebuild single objects and arrays when they are read from a Parcel or
     * Bundle.
     */
    public static final Creator<UrgentHelpMemberData> CREATOR = new Creator<UrgentHelpMemberData>() {
        @Override
        public UrgentHelpMemberData createFromParcel(Parcel source) {
            return new UrgentHelpMemberData(source);
        }
        
        @Override
        public UrgentHelpMemberData[] newArray(int size) {
            return new UrgentHelpMemberData[size];
        }
    };

    public String getMaskedPhone(){
        // getPhone must be non-null here. The regex masks the middle four of eleven consecutive
        // digits, so 12345678901 becomes 123****8901. A string with fewer than eleven consecutive
        // digits, such as 1234567, is returned unchanged.
        return getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
