/*
 * Command-sender subclass carrying the mesh name and callback for provisioning; the constructor
 * does not set node, so it stays null until assigned.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;

public class MeshNodeProvisionTask extends BleCommandSender {
    public UnprovisionedMeshNode node;
    public String meshName;
    public CallbackHolder.CommandCallback callback;


    public MeshNodeProvisionTask(String meshName, CallbackHolder.CommandCallback callback) {
        this.meshName = meshName;
        this.callback = callback;
    }
}
