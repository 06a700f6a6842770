/*
 * Describes one device by id, name and icon, with two selection flags and a room id, and can be
 * parceled. The fields are public as well as exposed through accessors; isSelected has no accessor
 * at all. The two argument constructors differ only in whether chosen is set. Both leave
 * isSelected false and communityRoomId at 0.
 */
package com.tuya.community.urgenthelp.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UrgentHelpDeviceBean implements Parcelable {
    public String deviceId;
    public String deviceName;
    public String deviceIcon;
    public boolean isSelected;
    /**
     * Kept apart from isSelected; both flags travel in the parcel, with isSelected first.
     */
    public boolean chosen;
    public long communityRoomId;

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public UrgentHelpDeviceBean() {
    }

    public long getCommunityRoomId() {
        return communityRoomId;
    }

    public void setCommunityRoomId(long communityRoomId) {
        this.communityRoomId = communityRoomId;
    }

    public UrgentHelpDeviceBean(String deviceId, String deviceName, String deviceIcon) {

        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceIcon = deviceIcon;
    }

    public UrgentHelpDeviceBean(String deviceId, String deviceName, String deviceIcon, boolean chosen) {

        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceIcon = deviceIcon;
        this.chosen = chosen;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the three strings and the two flags go into the parcel. communityRoomId is not
        // written, so a bean rebuilt from a parcel has room id 0.
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceIcon);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeByte((byte) (this.chosen ? 1 : 0));
    }

    /**
     * Reads the five values in the order writeToParcel writes them; any non-zero flag byte reads
     * as true.
     */
    protected UrgentHelpDeviceBean(Parcel in) {
        this.deviceId = in.readString();
        this.deviceName = in.readString();
        this.deviceIcon = in.readString();
        this.isSelected = in.readByte() != 0;
        this.chosen = in.readByte() != 0;
    }

    /**
     * UrgentHelpConfig uses this to rebuild its device list through createTypedArrayList.
     */
    public static final Creator<UrgentHelpDeviceBean> CREATOR = new Creator<UrgentHelpDeviceBean>() {
        @Override
        public UrgentHelpDeviceBean createFromParcel(Parcel source) {
            return new UrgentHelpDeviceBean(source);
        }

        @Override
        public UrgentHelpDeviceBean[] newArray(int size) {
            return new UrgentHelpDeviceBean[size];
        }
    };
}
