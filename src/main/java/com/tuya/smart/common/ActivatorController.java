/*
 * Callback contract for one activation run, which reports a found device, a completed activation,
 * a stop, or an activation error on a connector.
 */
package com.tuya.smart.common;

public interface ActivatorController {
    public void onDeviceFound(ProvisioningCallback holder);

    public void onActivated();

    public void stopActivator();
    public void onActivationError(BleDeviceConnector bluetoothDevice);
}
