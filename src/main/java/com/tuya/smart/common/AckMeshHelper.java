package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ControlMessage;

/**
 * The mesh stack's bookkeeping of a segmented control message's acknowledgement.
 */
public interface AckMeshHelper {

    void recordAck(ControlMessage controlMessage);

    void completeAck(ControlMessage controlMessage);
}
