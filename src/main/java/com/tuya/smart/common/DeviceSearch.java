package com.tuya.smart.common;

/** The device search: each device found is handed to its listener. */
public final class DeviceSearch {

    /** Told of a device that the search found. */
    public interface DeviceSearchListener extends DataPacket.PacketListener {
    }
}
