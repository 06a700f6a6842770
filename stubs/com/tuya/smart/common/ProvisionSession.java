/* Stands in for the BLE mesh radio's session with one device (the radio stack is not in the tree): its state, the
   device and the connector that opens it. */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class ProvisionSession {
    public int state;
    public SearchDeviceBean device;
    public BleSessionConnector connector;
}
