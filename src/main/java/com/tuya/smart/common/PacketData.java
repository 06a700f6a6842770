/*
 * Mutable record of one packet's bytes and metadata, with getters for each value.
 */
package com.tuya.smart.common;

public class PacketData {
    public byte[] data;
    public String key;
    public DeviceSearch.DeviceSearchListener listenerType;
    public int status;
    public int retryCount;

    public String getKey() {
        return key;
    }

    public DeviceSearch.DeviceSearchListener getListener() {
        return listenerType;
    }

    public int getStatus() {
        return status;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Returns a fresh copy, so changing the result leaves the stored bytes unchanged. A null array
     * is returned as null.
     */
    public byte[] getData() {
        if (data != null) {
            return data.clone();
        }
        return null;
    }

    public int requestId;
    public String deviceId;
    public int sequence;

    public int getRequestId() {
        return requestId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getSequence() {
        return sequence;
    }

    /** The bytes a packet made from this data carries: a copy of data. */
    public byte[] getPayload() {
        return getData();
    }
}
