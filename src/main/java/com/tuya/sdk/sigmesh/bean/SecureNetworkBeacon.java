package com.tuya.sdk.sigmesh.bean;

import com.tuya.smart.android.blemesh.bean.MeshBeacon;

/** The beacon of a mesh network a device is in (beacon type 1). */
public class SecureNetworkBeacon extends MeshBeacon {
    public SecureNetworkBeacon(byte[] data) {
        super(data);
    }
}
