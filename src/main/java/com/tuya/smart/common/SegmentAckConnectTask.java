package com.tuya.smart.common;

/**
 * Connects to the node of a mac to deliver a segment acknowledgement.
 */
public class SegmentAckConnectTask extends MeshConnectTask {

    public SegmentAckConnectTask(String mac, CallbackHolder.CommandCallback callback, CallbackOwner owner) {
        super(mac, callback, owner);
    }
}
