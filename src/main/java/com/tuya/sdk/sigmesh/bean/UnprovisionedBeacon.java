package com.tuya.sdk.sigmesh.bean;

import com.tuya.smart.android.blemesh.bean.MeshBeacon;

/** The beacon of a device not yet in a mesh network (beacon type 0). */
public class UnprovisionedBeacon extends MeshBeacon {
    public UnprovisionedBeacon(byte[] data) {
        super(data);
    }
}
