/*
 * Wraps another SigMesh message handler. Byte processing passes straight to the wrapped handler.
 * Control messages are filtered by source, processed and acknowledged, then delivered over a new
 * connection to the current provisioned node.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ControlMessage;
import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;

public class MeshSegmentAckHandler implements SigMeshMessageHandler {
    public final MeshConnectManager meshManager;
    public final SigMeshMessageHandler delegate;

    public MeshSegmentAckHandler(MeshConnectManager meshManager, SigMeshMessageHandler delegate) {
        this.meshManager = meshManager;
        this.delegate = delegate;
    }

    @Override
    public byte[] processBytes(byte[] bytes) {
        return this.delegate.processBytes(bytes);
    }

    @Override
    public void onControlMessage(ControlMessage controlMessage) {
        TuyaCommonUtils.logDebug("SigMeshLocalManager", "sendSegmentAcknowledgementMessage ");
        // Sources are compared as hex strings of the message's src bytes and the singleton
        // manager's prefix bytes. A message from any other source is logged and dropped before any
        // acknowledgement.
        if (!ByteConverter.toHex(controlMessage.getSrc(), false).equals(ByteConverter.toHex(MeshConnectManager.INSTANCE.getPrefixBytes(), false))) {
            TuyaCommonUtils.logTymeshError("SigMeshLocalManager", "not target src skip");
            return;
        }
        MeshProtocolHelper protocolHelper = meshManager.protocolHandler;
        protocolHelper.processControlMessage(controlMessage);
        // The acknowledgement is sent after the helper processes the message and before any
        // connection attempt.
        protocolHelper.sendSegmentAcknowledgement(controlMessage);
        MeshConnectManager session = this.meshManager;
        // With no provisioned node, the message is acknowledged but not forwarded.
        ProvisionedMeshNode node = MeshConnectManager.INSTANCE.meshNode;
        if (node != null) {
            // Connect to the provisioned node and deliver the control message
            MeshConnectTask task = new SegmentAckConnectTask(node.getNodeMac(), new SegmentAckCallback(session), session.protocolHandler);
            task.controlMessage = controlMessage;
            task.start();
        }
    }
}
