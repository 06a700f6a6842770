/*
 * Message handler with no effect: processBytes always returns null, control messages are ignored,
 * and the constructor argument is not kept.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ControlMessage;

public class SigMeshConfigCallback implements SigMeshMessageHandler {
    public SigMeshConfigCallback(SigBatchActivatorBase activatorPrepare) {
    }

    @Override
    public byte[] processBytes(byte[] bytes) {
        return null;
    }

    @Override
    public void onControlMessage(ControlMessage controlMessage) {
    }
}
