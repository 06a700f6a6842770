package com.tuya.community.management.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the resident's houses, as screens hand it to each other in their extras ("param_house").
 */
public class House implements Parcelable {
    private String houseId;
    private long createTime;
    private String remark;

    public House() {
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    protected House(Parcel in) {
        houseId = in.readString();
        createTime = in.readLong();
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(houseId);
        dest.writeLong(createTime);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<House> CREATOR = new Creator<House>() {
        @Override
        public House createFromParcel(Parcel in) {
            return new House(in);
        }

        @Override
        public House[] newArray(int size) {
            return new House[size];
        }
    };
}
