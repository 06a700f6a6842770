package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;

/** Sends the provisioner's random to a device being provisioned: its address, the node and the send's callback. */
public class ProvisioningRandomConfirmAction extends BleCommandSender {
    public final String macAddress;
    public final CommandCallback callback;
    public UnprovisionedMeshNode meshNode;

    public ProvisioningRandomConfirmAction(String macAddress, CommandCallback callback) {
        this.macAddress = macAddress;
        this.callback = callback;
    }
}
