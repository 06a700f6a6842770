/*
 * Four-int rectangle (left, top, right, bottom) that can be sent through an Android Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, since a Parcel stores
 * values without names.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

public class IntBounds implements Parcelable {
    /**
     * Lets the platform rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<IntBounds> CREATOR = new Parcelable.Creator<IntBounds>() {
        @Override
        public IntBounds createFromParcel(Parcel parcel) {
            return new IntBounds(parcel);
        }

        @Override
        public IntBounds[] newArray(int i) {
            return new IntBounds[i];
        }
    };

    public int left;

    public int top;

    public int right;

    public int bottom;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public IntBounds(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.left);
        parcel.writeInt(this.top);
        parcel.writeInt(this.right);
        parcel.writeInt(this.bottom);
    }

    public IntBounds(Parcel parcel) {
        this.left = parcel.readInt();
        this.top = parcel.readInt();
        this.right = parcel.readInt();
        this.bottom = parcel.readInt();
    }
}
