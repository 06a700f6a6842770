package com.tuya.smart.common;

/**
 * The name the SIG mesh acknowledgement handler gives {@link SegmentAckCallback}.
 */
public class MeshTaskCallback extends SegmentAckCallback {

    public MeshTaskCallback(MeshConnectManager session) {
        super(session);
    }
}
