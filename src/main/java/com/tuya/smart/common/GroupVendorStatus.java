/*
 * Group vendor status reply (command 205) built on a mesh access message; logging also derives a
 * hex vendor tag from parameter bytes 2 and 3.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

public class GroupVendorStatus extends BaseAccessMessage implements Parcelable {
    public String vendorTag;

    public GroupVendorStatus(AccessMessage message, int flag) {
        super(message, flag);
    }

    @Override
    public int getCommand() {
        return 205;
    }

    @Override
    public void logStatus() {
        try {
            super.logStatus();
            // Bytes 2 and 3 are read big-endian, so 0x01 and 0x0A give 0x010A, formatted as "10a".
            // The mask keeps 16 bits when byte 2 is negative. Parse errors are only logged.
            this.vendorTag = String.format("%02x", ((this.parameters[0x2] << 8) + (this.parameters[3] & 0xFF)) & 0xFFFF);
        } catch (Exception e) {
            e.printStackTrace();
            TuyaCommonUtils.logTymeshError("TuyaVendorModelStatus", "parse group vendor data exception !!");
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.message);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
