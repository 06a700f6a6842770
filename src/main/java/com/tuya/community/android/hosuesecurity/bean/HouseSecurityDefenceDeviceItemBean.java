/*
 * Parcelable device item holding an id, a name, a community room id, an icon and two flags.
 * writeToParcel and the protected Parcel constructor are mirror images, and CREATOR calls that
 * constructor, so a bean sent through a Parcel comes back with all six fields. Nothing else ties
 * the fields together; the class has no getters or validation.
 */
package com.tuya.community.android.hosuesecurity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseSecurityDefenceDeviceItemBean  implements Parcelable {

    public String deviceId;
    public String deviceName;
    public long communityRoomId;
    public String displayIcon;
    /**
     * The field order here differs from the parcel order, where isSelected goes before chosen.
     * Only the read and write order matters, not the order of these declarations.
     */
    public boolean chosen;
    public boolean isSelected;


    public HouseSecurityDefenceDeviceItemBean(){

    }

    /**
     * Leaves displayIcon null and both flags false; callers that need an icon must set the field
     * directly.
     */
    public HouseSecurityDefenceDeviceItemBean(String deviceId, String name, long communityRoomId){
        this.deviceId = deviceId;
        this.deviceName = name;
        this.communityRoomId = communityRoomId;
    }

    /**
     * Read order must match writeToParcel: three strings, the long room id, then the selected
     * and chosen bytes.
     */
    protected HouseSecurityDefenceDeviceItemBean(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        displayIcon = in.readString();
        communityRoomId = in.readLong();
        // Each flag travels as one byte, written as 1 or 0; on read any nonzero byte counts as
        // true.
        isSelected = in.readByte() != 0;
        chosen = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string field is written as null and read back as null.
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
