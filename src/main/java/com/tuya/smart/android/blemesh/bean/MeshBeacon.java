package com.tuya.smart.android.blemesh.bean;

/** A mesh beacon a device advertises (its first byte is the beacon's type). */
public abstract class MeshBeacon {
    public final byte[] data;

    protected MeshBeacon(byte[] data) {
        this.data = data;
    }
}
