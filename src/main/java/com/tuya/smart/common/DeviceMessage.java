/*
 * Holds one device message as public fields with getters. The two byte-array getters return
 * clones, so callers cannot change the stored arrays.
 */
package com.tuya.smart.common;

public class DeviceMessage {
    public int type;
    public DeviceModes.DeviceMode mode;
    public String deviceId;
    public String name;
    public String address;
    public byte[] payload;
    public byte[] data;

    public DeviceModes.DeviceMode getMode() {
        return mode;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        // Unlike getPayload there is no null check here, so a null data field makes this throw
        // NullPointerException.
        return data.clone();
    }

    public int getType() {
        return type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public byte[] getPayload() {
        byte[] payload = this.payload;
        if (payload != null) {
            return payload.clone();
        }
        return null;
    }
}
