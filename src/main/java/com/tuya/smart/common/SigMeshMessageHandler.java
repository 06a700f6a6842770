/*
 * Receives decoded control messages and transforms raw byte arrays for SIG mesh traffic.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ControlMessage;

public interface SigMeshMessageHandler {
    void onControlMessage(ControlMessage controlMessage);

    byte[] processBytes(byte[] data);
}
