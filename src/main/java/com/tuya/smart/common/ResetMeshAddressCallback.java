package com.tuya.smart.common;

public class ResetMeshAddressCallback implements MeshCommand.ICommandCallback {

    public ResetMeshAddressCallback(DataPacket dataPacket) {
    }

    @Override
    public void onSuccess() {
        MeshCommonUtils.logDebug("ResetMeshAddressAction", "command getParams success");
    }

    @Override
    public void onFailure(String code, String msg) {

    }
}
