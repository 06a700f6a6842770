package com.tuya.community.android.communitysecurity.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable device entry; all five public fields, including isSelected and chosen, survive a
 * parcel round trip.
 */
public class TuyaCommunitySecurityDeviceBean implements Parcelable {

    public String deviceId;
    public String deviceName;

    public String displayIcon;
    public boolean isSelected;
    /** True when the device already belongs to another defence zone. */
    public boolean chosen;

    public TuyaCommunitySecurityDeviceBean(){

    }

    public TuyaCommunitySecurityDeviceBean(String deviceId, String deviceName, String displayIcon){
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.displayIcon = displayIcon;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: deviceId, deviceName,
     * displayIcon, isSelected, then chosen. Reordering either side without the other shifts every later
     * value.
     */
    protected TuyaCommunitySecurityDeviceBean(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        displayIcon = in.readString();
        // The byte is read back as true for any nonzero value; writeToParcel only writes 1 or 0.
        isSelected = in.readByte() != 0;
        chosen = in.readByte() != 0;
    }


    public boolean isChosen() {
        return chosen;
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

    /**
     * Getter and setter use the name deviceIcon but read and write the displayIcon field.
     */
    public String getDeviceIcon() {
        return displayIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.displayIcon = deviceIcon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(displayIcon);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (chosen ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<TuyaCommunitySecurityDeviceBean> CREATOR = new Creator<TuyaCommunitySecurityDeviceBean>() {
        @Override
        public TuyaCommunitySecurityDeviceBean createFromParcel(Parcel in) {
            return new TuyaCommunitySecurityDeviceBean(in);
        }

        @Override
        public TuyaCommunitySecurityDeviceBean[] newArray(int size) {
            return new TuyaCommunitySecurityDeviceBean[size];
        }
    };
}
