/*
 * Wraps an AccessMessage as a parcelable ConfigStatusMessage with a fixed opcode. writeToParcel
 * stores the wrapped message with writeValue, and CREATOR reads it back with readValue using
 * AccessMessage's class loader and builds a new wrapper, so the two sides must stay in step.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.tuya.sdk.sigmesh.bean.AccessMessage;
import com.tuya.sdk.sigmesh.transport.ConfigStatusMessage;

public class ParcelableAccessMessage extends ConfigStatusMessage implements Parcelable {

    public static final Creator<ParcelableAccessMessage> CREATOR
            = new Creator<ParcelableAccessMessage>() {
        @Override
        public ParcelableAccessMessage createFromParcel(Parcel in) {
            AccessMessage opcodeMessage = (AccessMessage) in.readValue(AccessMessage.class.getClassLoader());
            return new ParcelableAccessMessage(opcodeMessage);
        }

        @Override
        public ParcelableAccessMessage[] newArray(int size) {
            return new ParcelableAccessMessage[size];
        }
    };

    public ParcelableAccessMessage(AccessMessage in) {
        super(in);
        // Parameters are copied from the incoming message, so a wrapper rebuilt from a parcel
        // carries them as well.
        mParameters = in.getParameters();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mMessage);
    }

    @Override
    public int getOpCode() {
        return 32842;
    }
}
