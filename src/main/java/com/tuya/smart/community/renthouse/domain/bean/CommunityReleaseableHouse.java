/*
 * Holds a house's room id and address, and crosses screens as a Parcelable by writing itself as
 * one fastjson string and parsing that string back. The fields therefore travel through the
 * getters and setters, not through separate Parcel writes.
 */
package com.tuya.smart.community.renthouse.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/** A house of the resident's that may be put up for rent. */
public class CommunityReleaseableHouse implements Parcelable {
    private String roomId;
    private String roomAddress;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    /** Travels between screens as its JSON. */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object becomes one string. createFromParcel must therefore read exactly one
        // string back.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<CommunityReleaseableHouse> CREATOR = new Creator<CommunityReleaseableHouse>() {
        @Override
        public CommunityReleaseableHouse createFromParcel(Parcel source) {
            // fastjson builds a new instance from that string through the implicit no-argument
            // constructor and the setters.
            return JSON.parseObject(source.readString(), CommunityReleaseableHouse.class);
        }

        @Override
        public CommunityReleaseableHouse[] newArray(int size) {
            return new CommunityReleaseableHouse[size];
        }
    };
}
