/*
 * Answers every byte-processing request with the stored node's device key and ignores the input
 * bytes; control messages are ignored too. The context argument is not stored.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ControlMessage;
import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;

public class MeshNodeKeyProvider implements SigMeshMessageHandler {
    public final ProvisionedMeshNode node;

    public MeshNodeKeyProvider(ConnectContext context, ProvisionedMeshNode node) {
        this.node = node;
    }

    @Override
    public void onControlMessage(ControlMessage controlMessage) {
    }

    @Override
    public byte[] processBytes(byte[] data) {
        return node.getDeviceKey();
    }
}
