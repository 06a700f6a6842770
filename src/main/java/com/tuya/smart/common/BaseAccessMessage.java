/*
 * Wraps a received mesh access message together with a status code, logs its parameter bytes on
 * arrival, and lets it be passed between Android components as a Parcelable. The message and
 * status are written and read back in the same order, and the copy is rebuilt through the
 * constructor.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

/**
 * Access Message class.
 */
public class BaseAccessMessage extends MeshAccessMessage2 implements Parcelable {

    public static final String TAG = BaseAccessMessage.class.getSimpleName();
    public final int status;

    public BaseAccessMessage(final AccessMessage message, int status) {
        super(message);
        this.message = message;
        // The parameters are cached before logStatus runs, because it formats them as hex.
        this.parameters = message.getParameters();
        this.status = status;
        logStatus();
    }


    @Override
    public int getCommand() {
        // The command is the wrapped message's opcode.
        return message.getOpCode();
    }

    public void logStatus() {
        TuyaCommonUtils.logVerbose(TAG, "Received Vendor model status: " + ByteConverter.toHex(parameters, false));
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Field order must match createFromParcel: the message first, then the status.
        dest.writeValue(message);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * REQUIRED for unmarshalling data type.
     */
    public static final Parcelable.Creator<BaseAccessMessage> CREATOR = new Parcelable.Creator<BaseAccessMessage>() {


        @Override
        public BaseAccessMessage createFromParcel(final Parcel in) {
            final AccessMessage message = (AccessMessage) in.readValue(AccessMessage.class.getClassLoader());
            final int status = in.readInt();
            // Rebuilding through the constructor means the unparcelled copy logs its parameters
            // again.
            return new BaseAccessMessage(message, status);

        }

        @Override
        public BaseAccessMessage[] newArray(final int size) {
            return new BaseAccessMessage[size];
        }
    };
}
