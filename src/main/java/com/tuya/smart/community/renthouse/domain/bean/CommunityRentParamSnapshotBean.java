/*
 * Carries one rent parameter snapshot: identifiers, a name, an int type code, a string value, a
 * list of allowed enum values and an int required flag, each with a plain getter and setter. It
 * implements Parcelable so instances can be passed between Android components. writeToParcel
 * flattens the eight fields in a fixed order, and either the Parcel constructor, reached through
 * CREATOR, or readFromParcel reads them back in that same order.
 */
package com.tuya.smart.community.renthouse.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommunityRentParamSnapshotBean implements Parcelable {

    private String paramSnapshotId;
    private String houseRentId;
    private String paramId;
    private String paramName;
    private int paramType;
    private String paramValue;
    private List<String> enumValue;
    private int requiredFlag;

    public List<String> getEnumValue() {
        return enumValue;
    }

    public String getHouseRentId() {
        return houseRentId;
    }

    public String getParamId() {
        return paramId;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamSnapshotId() {
        return paramSnapshotId;
    }

    public int getParamType() {
        return paramType;
    }

    public String getParamValue() {
        return paramValue;
    }

    public int getRequiredFlag() {
        return requiredFlag;
    }

    public void setEnumValue(List<String> enumValue) {
        this.enumValue = enumValue;
    }

    public void setHouseRentId(String houseRentId) {
        this.houseRentId = houseRentId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParamSnapshotId(String paramSnapshotId) {
        this.paramSnapshotId = paramSnapshotId;
    }

    public void setParamType(int paramType) {
        this.paramType = paramType;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setRequiredFlag(int requiredFlag) {
        this.requiredFlag = requiredFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paramSnapshotId);
        dest.writeString(this.houseRentId);
        dest.writeString(this.paramId);
        dest.writeString(this.paramName);
        dest.writeInt(this.paramType);
        dest.writeString(this.paramValue);
        // writeStringList stores a length before the strings and writes a null list as a marker,
        // so createStringArrayList gives back null rather than an empty list.
        dest.writeStringList(this.enumValue);
        dest.writeInt(this.requiredFlag);
    }

    /**
     * Refills an existing instance from a parcel, mirroring the Parcel constructor field by field;
     * both must change whenever writeToParcel does.
     */
    public void readFromParcel(Parcel source) {
        this.paramSnapshotId = source.readString();
        this.houseRentId = source.readString();
        this.paramId = source.readString();
        this.paramName = source.readString();
        this.paramType = source.readInt();
        this.paramValue = source.readString();
        this.enumValue = source.createStringArrayList();
        this.requiredFlag = source.readInt();
    }

    public CommunityRentParamSnapshotBean() {
    }

    protected CommunityRentParamSnapshotBean(Parcel in) {
        this.paramSnapshotId = in.readString();
        this.houseRentId = in.readString();
        this.paramId = in.readString();
        this.paramName = in.readString();
        this.paramType = in.readInt();
        this.paramValue = in.readString();
        this.enumValue = in.createStringArrayList();
        this.requiredFlag = in.readInt();
    }

    /**
     * Required by the Parcelable contract; Android looks up this static field by name to rebuild
     * single instances and typed arrays.
     */
    public static final Parcelable.Creator<CommunityRentParamSnapshotBean> CREATOR = new Parcelable.Creator<CommunityRentParamSnapshotBean>() {
        @Override
        public CommunityRentParamSnapshotBean createFromParcel(Parcel source) {
            return new CommunityRentParamSnapshotBean(source);
        }

        @Override
        public CommunityRentParamSnapshotBean[] newArray(int size) {
            // Only allocates the array; its slots stay null until the caller fills them.
            return new CommunityRentParamSnapshotBean[size];
        }
    };
}
