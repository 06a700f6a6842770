/*
 * A two-byte mesh address, high byte first, that can be passed through an Android Parcel. The
 * array is written as one length-prefixed byte array and read back by the Parcel constructor that
 * CREATOR calls.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 蓝牙mesh地址
 */
public class MeshAddress implements Parcelable {
    /**
     * The reference is final but the two bytes are not, and they default to zero.
     */
    public final byte[] address = new byte[2];

    public MeshAddress(byte high, byte low) {
        address[0] = high;
        address[1] = low;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MeshAddress(Parcel in) {
        // When the parcel yields null, the address stays at its zero default instead of failing.
        byte[] address = in.createByteArray();
        if (address != null) {
            this.address[0] = address[0];
            this.address[1] = address[1];
        }
    }

    public static final Creator<MeshAddress> CREATOR = new Creator<MeshAddress>() {
        @Override
        public MeshAddress createFromParcel(Parcel in) {
            return new MeshAddress(in);
        }

        @Override
        public MeshAddress[] newArray(int size) {
            return new MeshAddress[size];
        }
    };
}
