package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

/**
 * Access message that always reports message type 198 and parcels only the wrapped message.
 */
public class MeshAccessMessage extends BaseAccessMessage implements Parcelable {

    public MeshAccessMessage(AccessMessage message, int messageType) {
        super(message, messageType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void logStatus() {
        super.logStatus();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the message is written; the type is not, since getCommand returns a constant.
        dest.writeValue(message);
    }

    @Override
    public int getCommand() {
        return 198;
    }
}
