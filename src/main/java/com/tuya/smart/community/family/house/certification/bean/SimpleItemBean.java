/*
 * Parcelable list-row model holding a name, a code, a has-children flag and an ItemType value. The
 * static factories build the four row kinds, and only the normal-row factory takes a code from the
 * caller. The Parcel constructor reads fields in the same order that writeToParcel writes them, so
 * the two must change together.
 */
package com.tuya.smart.community.family.house.certification.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleItemBean implements Parcelable {
    private String mName;
    private String mCode;
    private boolean mHasChildList;
    private int mType;

    /**
     * Leaves every field at its default: null strings, a false child flag and type 0, which
     * matches no ItemType constant.
     */
    public SimpleItemBean() {
    }

    /**
     * 此构造函数默认选中的为普通 item，mHasChildList = true。
     * @param name
     * @param code
     */
    public SimpleItemBean(String name, String code) {
        mName = name;
        mCode = code;
        mType = ItemType.NORMAL;
        mHasChildList = true;
    }

    /**
     * Unlike the two-argument form, this lets the caller mark a normal row as a leaf by passing
     * false.
     */
    public SimpleItemBean(String name, String code, boolean child) {
        mName = name;
        mCode = code;
        mHasChildList = child;
        mType = ItemType.NORMAL;
    }

    /**
     * Always sets the child flag to true, so header, location and divider rows built by the
     * factories also report having a child list.
     */
    public SimpleItemBean(String name, String code, int type) {
        mName = name;
        mCode = code;
        mType = type;
        mHasChildList = true;
    }

    public static SimpleItemBean newItemBean(String name, String code) {
        return new SimpleItemBean(name, code, ItemType.NORMAL);
    }

    public static SimpleItemBean newHeaderBean(String name) {
        return new SimpleItemBean(name, "", ItemType.GROUP_HEADER);
    }

    public static SimpleItemBean newLocation() {
        return new SimpleItemBean("", "", ItemType.LOCATION_BAR);
    }

    public static SimpleItemBean newDivider() {
        return new SimpleItemBean("", "", ItemType.DIVIDER);
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public boolean isHasChildList() {
        return mHasChildList;
    }

    public void setHasChildList(boolean hasChildList) {
        mHasChildList = hasChildList;
    }

    /**
     * Row kinds stored in mType; the type 0 from the no-arg constructor is none of these.
     */
    public interface ItemType {
        int NORMAL = 16;
        int GROUP_HEADER = 17;
        int LOCATION_BAR = 18;
        // 分隔条
        int DIVIDER = 19;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mCode);
        // The flag travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(mHasChildList ? (byte) 1 : (byte) 0);
        dest.writeInt(mType);
    }

    protected SimpleItemBean(Parcel in) {
        mName = in.readString();
        mCode = in.readString();
        mHasChildList = in.readByte() != 0;
        mType = in.readInt();
    }

    public static final Creator<SimpleItemBean> CREATOR = new Creator<SimpleItemBean>() {
        @Override
        public SimpleItemBean createFromParcel(Parcel source) {
            return new SimpleItemBean(source);
        }

        @Override
        public SimpleItemBean[] newArray(int size) {
            return new SimpleItemBean[size];
        }
    };
}
