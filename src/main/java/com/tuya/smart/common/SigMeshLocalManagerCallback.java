package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ControlMessage;

/**
 * The status listener of the SIG batch's local mesh: hands what the mesh stack reports to the batch's
 * configuration callback.
 */
public class SigMeshLocalManagerCallback implements SigMeshMessageHandler {
    public final MeshConnectManager manager;
    public final SigMeshMessageHandler configCallback;

    public SigMeshLocalManagerCallback(MeshConnectManager manager, SigMeshMessageHandler configCallback) {
        this.manager = manager;
        this.configCallback = configCallback;
    }

    @Override
    public void onControlMessage(ControlMessage controlMessage) {
        configCallback.onControlMessage(controlMessage);
    }

    @Override
    public byte[] processBytes(byte[] data) {
        return configCallback.processBytes(data);
    }
}
