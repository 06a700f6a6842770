/*
 * Holds an application key record (name, version, key name and type, key bytes and signature) so
 * it can be passed between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ApplicationKeyParcel implements Parcelable {
    public String name;
    public int version;
    public String keyName;
    public int keyType;
    public byte[] keyData;
    public byte[] signature;

    /**
     * Builds a key from raw bytes. name and signature stay null, while keyName and keyType take
     * their defaults.
     */
    public ApplicationKeyParcel(int version, byte[] data) {
        this.keyName = "Application Key";
        this.keyType = 0;
        this.keyData = data;
        this.version = version;
    }

    /**
     * The defaults set first are overwritten by the parcel values. The reads must match
     * writeToParcel's order exactly, or every later field shifts.
     */
    public ApplicationKeyParcel(Parcel parcel) {
        this.keyName = "Application Key";
        this.keyType = 0;
        this.name = parcel.readString();
        this.version = parcel.readInt();
        this.keyName = parcel.readString();
        this.keyType = parcel.readInt();
        this.keyData = parcel.createByteArray();
        this.signature = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeInt(this.version);
        parcel.writeString(this.keyName);
        parcel.writeInt(this.keyType);
        // writeByteArray accepts null and createByteArray then returns null, so an unset keyData
        // or signature comes back as null.
        parcel.writeByteArray(this.keyData);
        parcel.writeByteArray(this.signature);
    }

    public static final Creator<ApplicationKeyParcel> CREATOR = new Creator<ApplicationKeyParcel>() {
        @Override
        public ApplicationKeyParcel createFromParcel(Parcel parcel) {
            return new ApplicationKeyParcel(parcel);
        }

        @Override
        public ApplicationKeyParcel[] newArray(int size) {
            return new ApplicationKeyParcel[size];
        }
    };
}
