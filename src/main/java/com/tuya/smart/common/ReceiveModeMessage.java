/*
 * Wraps an AccessMessage, copies its parameters and reads the first parameter byte as an unsigned
 * receive mode, logging the result. Parcelling writes the access message and the status.
 * createFromParcel rebuilds the object through the constructor, so receiveMode is derived again
 * rather than stored in the parcel.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

public final class ReceiveModeMessage extends BaseAccessMessage implements Parcelable {

    public final static String TAG2 = ReceiveModeMessage.class.getSimpleName();

    /**
     * Stays -1 when the message carries no parameter bytes.
     */
    public int receiveMode = -1;

    public ReceiveModeMessage(AccessMessage accessMessage, int configId) {
        super(accessMessage, configId);
        // Must be set before logStatus, which reads its length and first byte.
        parameters = accessMessage.getParameters();
        logStatus();
    }

    @Override
    public void logStatus() {
        if (parameters.length > 0) {
            // Masking makes the byte unsigned, so 0xF0 gives 240 instead of -16.
            receiveMode = parameters[0] & 0xFF;
        }
        TuyaCommonUtils.logDebug(TAG2, "receive mode : " + receiveMode);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The message is written first and the config id (status) second, in the order createFromParcel reads them.
        out.writeValue(message);
        out.writeInt(status);
    }

    @Override
    public int getCommand() {
        return 205;
    }

    public static final Creator<ReceiveModeMessage> CREATOR = new Creator<ReceiveModeMessage>() {
        @Override
        public ReceiveModeMessage createFromParcel(Parcel in) {
            // The value is read with AccessMessage's class loader, so the cast succeeds only for
            // what writeToParcel wrote as the message.
            AccessMessage accessMessage = (AccessMessage) in.readValue(AccessMessage.class.getClassLoader());
            int configId = in.readInt();
            return new ReceiveModeMessage(accessMessage, configId);
        }

        @Override
        public ReceiveModeMessage[] newArray(int size) {
            return new ReceiveModeMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
