/*
 * Wraps a config status access message as a Parcelable with a fixed opcode of 0x8025. Only the
 * wrapped message is written to a parcel. CREATOR reads it back with AccessMessage's class loader
 * and rebuilds the object through the constructor, which copies the parameters again.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.tuya.sdk.sigmesh.bean.AccessMessage;
import com.tuya.sdk.sigmesh.transport.ConfigStatusMessage;

public final class ConfigStatusMessage2 extends ConfigStatusMessage implements  Parcelable{


    public ConfigStatusMessage2(AccessMessage message) {
        // readAccessPdu relies on super having stored message, since it casts that field to
        // AccessMessage.
        super(message);
        parameters = message.getParameters();
        readAccessPdu();

    }

    public void readAccessPdu() {
        final byte[] pdu = ((AccessMessage) message).getAccessPdu();
        byte first = pdu[2];
        byte second = pdu[2];
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(message);
    }

    @Override
    public int getOpcode() {
        return 0x8025;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConfigStatusMessage2> CREATOR =
            new Creator<ConfigStatusMessage2>() {

                @Override

                public ConfigStatusMessage2 createFromParcel(Parcel in) {
                    return new ConfigStatusMessage2((AccessMessage) in.readValue(AccessMessage.class.getClassLoader()));
                }

                @Override

                public ConfigStatusMessage2[] newArray(int size) {
                    return new ConfigStatusMessage2[size];
                }
            };
}
