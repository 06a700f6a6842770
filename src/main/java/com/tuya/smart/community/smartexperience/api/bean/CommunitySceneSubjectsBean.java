/*
 * Holds one selectable vehicle entry (its resident vehicle id, plate number and selection flag)
 * and carries it across Android Parcels.
 */
package com.tuya.smart.community.smartexperience.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunitySceneSubjectsBean implements Parcelable {

    /**
     * 车辆id
     */
    private String residentVehicleId;
    /**
     * 车牌号
     */
    private String carNum;
    /**
     * 是否选中
     */
    public boolean isSelected;

    public String getResidentVehicleId() {
        return residentVehicleId;
    }

    public void setResidentVehicleId(String residentVehicleId) {
        this.residentVehicleId = residentVehicleId;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    /**
     * isSelected is also a public field, so code can bypass this getter and setter; both paths
     * read and write the same value.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public CommunitySceneSubjectsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the vehicle id, the plate and then the selection flag as one byte; the Parcel
        // constructor must read them in exactly this order or values land in the wrong fields.
        dest.writeString(this.residentVehicleId);
        dest.writeString(this.carNum);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected CommunitySceneSubjectsBean(Parcel in) {
        this.residentVehicleId = in.readString();
        this.carNum = in.readString();
        // Any nonzero byte reads back as selected, which matches the 1 or 0 written by
        // writeToParcel.
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<CommunitySceneSubjectsBean> CREATOR = new Creator<CommunitySceneSubjectsBean>() {
        @Override
        public CommunitySceneSubjectsBean createFromParcel(Parcel source) {
            return new CommunitySceneSubjectsBean(source);
        }

        @Override
        public CommunitySceneSubjectsBean[] newArray(int size) {
            return new CommunitySceneSubjectsBean[size];
        }
    };
}
