/*
 * Parses a mesh vendor model status message into a list of element ids and lets it cross process
 * boundaries as a Parcelable. The constructor copies the message parameters and parses them at
 * once, so elementIds is already filled when construction finishes. Parcelling stores only the
 * access message and extra. The creator rebuilds the object through the same constructor, which
 * parses the parameters again.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class VendorModelStatus extends MeshAccessMessage2 implements Parcelable {

    public static final String TAG = VendorModelStatus.class.getSimpleName();

    public List<String> elementIds = new ArrayList<>();
    public final int extra;
    public final AccessMessage accessMessage;

    public VendorModelStatus(AccessMessage accessMessage, int extra) {
        super(accessMessage);
        this.accessMessage = accessMessage;
        this.parameters = accessMessage.getParameters();
        this.extra = extra;

        parseStatus();
    }

    @Override
    public int getCommand() {
        return accessMessage.getOpCode();
    }

    public void parseStatus() {
        TuyaCommonUtils.logVerbose(TAG, "Received Vendor model status: " + MeshByteUtils.toHex(parameters, false));

        try {
            // Seven bytes is the fixed part read below: one status byte, two company bytes and
            // four model bytes. Shorter parameters leave elementIds empty.
            if (parameters == null || parameters.length < 7) return;

            ByteBuffer buffer = ByteBuffer.wrap(parameters);
            byte status = buffer.get();
            // Only status 0 yields element ids; any other status leaves the list empty.
            if ((status & 0xFF) == 0) {
                byte[] companyId = new byte[2];
                buffer.get(companyId);

                byte[] modelId = new byte[4];
                buffer.get(modelId);

                // Each pair is swapped before hex conversion, so bytes 01 00 become 00 01; a
                // single trailing byte is ignored.
                while (buffer.remaining() >= 2) {
                    byte[] ids = new byte[2];
                    buffer.get(ids);
                    ids = new byte[]{ids[1], ids[0]};
                    elementIds.add(ByteArrayUtil.bytesToHexString(ids));
                }
            }

            byte statusCode = parameters[0];

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match createFromParcel: the access message first, then extra.
        dest.writeValue(accessMessage);
        dest.writeInt(extra);
    }

    public static final Parcelable.Creator<VendorModelStatus> CREATOR = new Parcelable.Creator<VendorModelStatus>() {
        public VendorModelStatus createFromParcel(Parcel source) {
            AccessMessage accessMessage = (AccessMessage) source.readValue(AccessMessage.class.getClassLoader());
            int extra = source.readInt();
            return new VendorModelStatus(accessMessage, extra);
        }

        public VendorModelStatus[] newArray(int size) {
            return new VendorModelStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
