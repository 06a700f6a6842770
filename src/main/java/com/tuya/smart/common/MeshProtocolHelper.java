package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ControlMessage;

/**
 * The mesh stack's handling of a segmented control message and its acknowledgement.
 */
public interface MeshProtocolHelper {

    void processControlMessage(ControlMessage controlMessage);

    void sendSegmentAcknowledgement(ControlMessage controlMessage);
}
