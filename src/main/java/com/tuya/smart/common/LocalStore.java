package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;

/**
 * The SIG mesh connection's provisioner: the mesh it provisions into and the unicast address the cloud gave it
 * there; its answers are posted on the main thread.
 */
public class LocalStore {
    public String meshId;
    public int provisionerAddress;
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public void updateProvisionerAddress(int address) {
        this.provisionerAddress = address;
    }
}
