/*
 * Mutable progress record for one SIG mesh device search. The flags start false, the counters zero
 * and the device null.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

public class MeshSearchState {
    public boolean found = false;
    public boolean finished = false;
    public int retryCount = 0;
    public int rssi = 0;
    public SigMeshSearchDeviceBean device;
    public int meshAddress = 0;
    public int total = 0;
}
