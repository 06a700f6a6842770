/*
 * ContactInfo holds four strings with getters and setters and is passed as a Parcelable.
 * writeToParcel writes id, name, roleName and phone in that order, and the Parcel constructor
 * reads them back through the four-argument constructor.
 */
package com.tuya.community.urgenthelp.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An urgent help contact: a member of the house who is told when help is asked for.
 */
public class ContactInfo implements Parcelable {
    private String id;
    private String name;
    private String roleName;
    private String phone;

    public ContactInfo() {
    }

    public ContactInfo(String id, String name, String roleName, String phone) {
        this.id = id;
        this.name = name;
        this.roleName = roleName;
        this.phone = phone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(roleName);
        dest.writeString(phone);
    }

    protected ContactInfo(Parcel in) {
        // Java evaluates arguments left to right, so the four reads run in write order and id
        // comes first. Reordering the constructor's parameters would swap the values.
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    /**
     * Android finds this public static CREATOR to rebuild contacts from a parcel, and newArray
     * gives typed arrays for contact lists.
     */
    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel source) {
            return new ContactInfo(source);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };
}
