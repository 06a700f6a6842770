/*
 * Holds one device's id, name, icon and selection flag so the bean can travel between Android
 * components in a Parcel. writeToParcel writes the three strings and then one byte for isSelected,
 * and the Parcel constructor reads them back in that same order. CREATOR sends every unparcel
 * request to that constructor.
 */
package com.tuya.smart.community.house.security.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 设备Bean
 * </p>
 */

public class CommunitySecurityDeviceBean implements Parcelable {
    public String deviceId;
    public String deviceName;
    public String displayIcon;
    /**
     * The three-argument constructor does not set this flag, so it starts false, and it has no
     * accessor pair like the other fields.
     */
    public boolean isSelected;

    public CommunitySecurityDeviceBean() {
    }

    public CommunitySecurityDeviceBean(String deviceId, String deviceName, String deviceIcon) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.displayIcon = deviceIcon;
    }

    /**
     * Must read in exactly the order writeToParcel writes; reordering only one side would shift
     * each value into the wrong field.
     */
    protected CommunitySecurityDeviceBean(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        displayIcon = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<CommunitySecurityDeviceBean> CREATOR = new Creator<CommunitySecurityDeviceBean>() {
        @Override
        public CommunitySecurityDeviceBean createFromParcel(Parcel in) {
            return new CommunitySecurityDeviceBean(in);
        }

        @Override
        public CommunitySecurityDeviceBean[] newArray(int size) {
            return new CommunitySecurityDeviceBean[size];
        }
    };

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
     * The icon accessors read and write the displayIcon field even though their names say
     * deviceIcon.
     */
    public String getDeviceIcon() {
        return displayIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.displayIcon = deviceIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(displayIcon);
        // The flag is stored as byte 1 or 0, and the constructor treats any nonzero byte as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
