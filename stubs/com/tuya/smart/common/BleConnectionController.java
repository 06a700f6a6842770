/* Stands in for the BLE mesh radio's connection-based activation session (the radio stack is not in the tree): no device
   answers here, so a run finds nothing and stopping it has nothing to end. */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class BleConnectionController implements ActivatorController {
    public final SearchState searchState;
    /** The session with the device being connected, the device, and who hears of its pairing. */
    public final ProvisionSession provisionSession = new ProvisionSession();
    public SearchDeviceBean currentDevice;
    public final List<PairingStateCallback> pairingCallback = new ArrayList<>();

    public BleConnectionController(SearchState searchState) {
        this.searchState = searchState;
    }

    @Override
    public void onDeviceFound(ProvisioningCallback holder) {
    }

    @Override
    public void onActivated() {
    }

    @Override
    public void stopActivator() {
    }

    @Override
    public void onActivationError(BleDeviceConnector bluetoothDevice) {
    }

    /** No connection was made, so there is none to end. */
    public void stopConnect() {
    }

    /** A new search finds nothing either. */
    public void restart() {
    }
}
