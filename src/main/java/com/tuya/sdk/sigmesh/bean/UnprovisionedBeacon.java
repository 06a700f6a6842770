package com.tuya.sdk.sigmesh.bean;

import com.tuya.smart.android.blemesh.bean.MeshBeacon;

import java.nio.ByteBuffer;
import java.util.UUID;

/** The beacon of a device not yet in a mesh network (beacon type 0). */
public class UnprovisionedBeacon extends MeshBeacon {
    public UnprovisionedBeacon(byte[] data) {
        super(data);
    }

    /** The device UUID: the 16 bytes after the beacon type. */
    public UUID getUuid() {
        ByteBuffer buffer = ByteBuffer.wrap(data, 1, 16);
        return new UUID(buffer.getLong(), buffer.getLong());
    }
}
