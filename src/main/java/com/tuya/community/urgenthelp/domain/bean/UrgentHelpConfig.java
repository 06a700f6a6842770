/*
 * Holds a contact list, a device list and two boolean switches, and passes them between components
 * as a Parcelable. The lists are parceled as typed lists through each element type's CREATOR,
 * followed by the two flags as bytes. The Parcel constructor reads them back in that same order.
 */
package com.tuya.community.urgenthelp.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UrgentHelpConfig implements Parcelable {


    private List<ContactInfo> contactList;
    private List<UrgentHelpDeviceBean> devices;
    private boolean shakeable;
    private boolean toneAllow;

    public UrgentHelpConfig() {
    }

    protected UrgentHelpConfig(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so contactList and
        // devices can come back null.
        this.contactList = in.createTypedArrayList(ContactInfo.CREATOR);
        this.devices = in.createTypedArrayList(UrgentHelpDeviceBean.CREATOR);
        this.shakeable = in.readByte() != 0;
        this.toneAllow = in.readByte() != 0;
    }

    public static final Creator<UrgentHelpConfig> CREATOR = new Creator<UrgentHelpConfig>() {
        @Override
        public UrgentHelpConfig createFromParcel(Parcel in) {
            return new UrgentHelpConfig(in);
        }

        @Override
        public UrgentHelpConfig[] newArray(int size) {
            return new UrgentHelpConfig[size];
        }
    };

    public List<ContactInfo> getContactList() {
        return contactList;
    }

    public void setContactList(List<ContactInfo> contactList) {
        this.contactList = contactList;
    }

    public List<UrgentHelpDeviceBean> getDevices() {
        return devices;
    }

    public void setDevices(List<UrgentHelpDeviceBean> devices) {
        this.devices = devices;
    }

    public int getDevicesNum() {
        // Needs devices to be set. After the default constructor, or with a null list from a
        // parcel, this throws NullPointerException.
        return devices.size();
    }

    public boolean isShakeable() {
        return shakeable;
    }

    public void setShakeable(boolean shakeable) {
        this.shakeable = shakeable;
    }

    public boolean isToneAllow() {
        return toneAllow;
    }

    public void setToneAllow(boolean toneAllow) {
        this.toneAllow = toneAllow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: contacts, devices, shakeable, toneAllow.
        dest.writeTypedList(this.contactList);
        dest.writeTypedList(this.devices);
        dest.writeByte((byte) (this.shakeable ? 1 : 0));
        dest.writeByte((byte) (this.toneAllow ? 1 : 0));
    }
}
