/*
 * Parcelable device-info record that also works out a company name from the high 16 bits of
 * typeCode. Both constructors write typeCode into a big-endian 4-byte buffer and read the short at
 * index 0. So 0x12340001 looks up 0x1234. companyName is not written to the parcel; it is worked
 * out again on each read.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CompanyInfoParcel extends BleDeviceInfoParcel {

    public static final String TAG = CompanyInfoParcel.class.getSimpleName();

    public CompanyInfoParcel(int typeCode) {
        super(typeCode);

        final ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
        buffer.putInt(typeCode);
        companyName = CompanyIdentifiers.getCompanyName(buffer.getShort(0));

        MeshLogger.logVerbose(TAG, "Company name: " + companyName);
    }

    /**
     * Field reading is left to the superclass, so the write order in writeToParcel has to match
     * what that constructor reads.
     */
    public CompanyInfoParcel(Parcel in) {
        super(in);
        final ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
        buffer.putInt(typeCode);
        companyName = CompanyIdentifiers.getCompanyName(buffer.getShort(0));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeCode);
        dest.writeList(intList);
        dest.writeMap(entryMap);
        dest.writeValue(extraInfo);
        dest.writeList(byteArrays);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CompanyInfoParcel> CREATOR = new Parcelable.Creator() {
        public CompanyInfoParcel createFromParcel(Parcel in) {
            return new CompanyInfoParcel(in);
        }

        public CompanyInfoParcel[] newArray(int size) {
            return new CompanyInfoParcel[size];
        }
    };

    /**
     * Final; each of the two constructors sets it after the superclass has set typeCode.
     */
    public final String companyName;

}
