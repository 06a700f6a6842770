/*
 * Wraps another SigMeshMessageHandler: processBytes passes straight through to it, while
 * onControlMessage sends a segment acknowledgement. A control message is acted on only when its
 * source matches MeshConnectManager's prefix bytes and the delegate returns non-null for the
 * masked destination address. Then the ack is recorded and completed on the manager's protocol
 * handler, and, if a mesh node is present, a new BaseCipherTask carrying the message is executed
 * for that node's MAC.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ControlMessage;
import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;

import java.nio.ByteBuffer;

public class SigMeshAckHandler implements SigMeshMessageHandler {

    public final SigMeshMessageHandler delegate;
    public final MeshConnectManager meshManager;

    public SigMeshAckHandler(MeshConnectManager meshManager, SigMeshMessageHandler delegate) {
        this.meshManager = meshManager;
        this.delegate = delegate;
    }

    @Override
    public byte[] processBytes(byte[] data) {
        return delegate.processBytes(data);
    }

    @Override
    public void onControlMessage(ControlMessage controlMessage) {
        TuyaCommonUtils.logDebug("SigMeshLocalManager", "sendSegmentAcknowledgementMessage ");

        MeshConnectManager.INSTANCE.getPrefixBytes();

        // The source and the prefix are compared as strings from ByteConverter.toHex, not as
        // arrays.
        if (!ByteConverter.toHex(controlMessage.getSrc(), false).equals(ByteConverter.toHex(MeshConnectManager.INSTANCE.getPrefixBytes(), false))) {
            // 源地址不匹配时跳过
            TuyaCommonUtils.logWarn("SigMeshLocalManager", "not target src skip");
            return;
        }

        ByteBuffer wrapped = ByteBuffer.wrap(controlMessage.getDst());
        // Reads the first two destination bytes as a signed short, keeps the low 16 bits and
        // clears the lowest three, so 0x1234 becomes 0x1230 and 0x8007 becomes 0x8000. A
        // destination shorter than two bytes throws BufferUnderflowException.
        int decimal = ((int) wrapped.getShort()) & 0x00FFF8;
        byte[] devIdBytes = TuyaCommonUtils.addressToBytes(decimal);

        // A null result from the delegate for this address ends handling without any ack.
        if (delegate.processBytes(devIdBytes) != null) {
            AckMeshHelper protocolHandler = meshManager.protocolHandler;

            protocolHandler.recordAck(controlMessage);
            protocolHandler.completeAck(controlMessage);

            // 向当前节点发送确认消息
            ProvisionedMeshNode meshNode = MeshConnectManager.INSTANCE.meshNode;
            if (meshNode != null) {
                // A new task is built for each acknowledged message, with a MeshTaskCallback on
                // the same manager.
                BaseCipherTask task = new BaseCipherTask(meshNode.getNodeMac(), new MeshTaskCallback(meshManager), meshManager.protocolHandler);
                task.controlMessage = controlMessage;
                task.execute();
            }
        }
    }
}
