/* Stands in for the BLE mesh radio's legacy activation session (the radio stack is not in the tree): no device
   answers here, so a run finds nothing and stopping it has nothing to end. */
package com.tuya.smart.common;

public class LegacySessionHandler implements ActivatorController {
    public final SearchState searchState;

    public LegacySessionHandler(SearchState searchState) {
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
}
