/*
 * Parcelable holder of a device's extra data, so it can be passed between Android components: raw
 * bytes, a type, an enabled flag and signal, power, channel, retry and offset values.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceExtra implements Parcelable {

    public static final Parcelable.Creator<DeviceExtra> CREATOR = new Parcelable.Creator<DeviceExtra>() {
        public DeviceExtra createFromParcel(Parcel in) {
            return new DeviceExtra(in);
        }

        public DeviceExtra[] newArray(int size) {
            return new DeviceExtra[size];
        }
    };
    public byte[] data;
    public int rssi = 127;
    public int power = 0;
    public int channel =0;
    public int retryCount = 0;
    public int offset = 0;
    public int type;
    public boolean enabled;

    public DeviceExtra () {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field; reordering either
        // side shifts every later value.
        dest.writeByteArray(data);
        dest.writeInt(type);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(rssi);
        dest.writeInt(power);
        dest.writeInt(channel);
        dest.writeInt(retryCount);
        dest.writeInt(offset);
    }

    public DeviceExtra(Parcel in) {
        data = in.createByteArray();
        type = in.readInt();
        // Only 1 reads as true; any other int gives false.
        enabled = in.readInt() == 1 ? true : false;
        rssi = in.readInt();
        power = in.readInt();
        channel = in.readInt();
        retryCount = in.readInt();
        offset = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
