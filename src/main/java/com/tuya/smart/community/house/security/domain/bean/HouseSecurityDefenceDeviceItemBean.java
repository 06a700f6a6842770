/*
 * Holds one device row in the add-device list, with its id, name, icon, room id and two separate
 * boolean flags, chosen and isSelected. The bean moves through a Parcel: writeToParcel writes the
 * three strings, then the room id, then isSelected and chosen as bytes, and the Parcel constructor
 * reads them back the same way. CREATOR calls that constructor.
 */
package com.tuya.smart.community.house.security.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 *     安防添加设备列表selectBean
 * </p>
 */

public class HouseSecurityDefenceDeviceItemBean implements Parcelable{
    public String deviceId;
    public String deviceName;
    public String displayIcon;
    public long communityRoomId;
    public boolean chosen;
    public boolean isSelected;

    /**
     * Leaves strings null, the room id 0 and both flags false.
     */
    public HouseSecurityDefenceDeviceItemBean(){

    }

    /**
     * Does not set displayIcon, so it stays null, and both flags stay false until assigned
     * directly.
     */
    public HouseSecurityDefenceDeviceItemBean(String deviceId, String deviceName, long communityRoomId) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.communityRoomId = communityRoomId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, the room id, then the
     * selection and chosen bytes.
     */
    protected HouseSecurityDefenceDeviceItemBean(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        displayIcon = in.readString();
        communityRoomId = in.readLong();
        isSelected = in.readByte() != 0;
        chosen = in.readByte() != 0;
    }

    /**
     * isSelected is written before chosen. Swapping the order on only one side would swap the two
     * flags on the receiving end without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(displayIcon);
        dest.writeLong(communityRoomId);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (chosen ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HouseSecurityDefenceDeviceItemBean> CREATOR = new Creator<HouseSecurityDefenceDeviceItemBean>() {
        @Override
        public HouseSecurityDefenceDeviceItemBean createFromParcel(Parcel in) {
            return new HouseSecurityDefenceDeviceItemBean(in);
        }

        @Override
        public HouseSecurityDefenceDeviceItemBean[] newArray(int size) {
            return new HouseSecurityDefenceDeviceItemBean[size];
        }
    };
}
