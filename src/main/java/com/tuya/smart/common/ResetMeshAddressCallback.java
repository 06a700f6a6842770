/*
 * Command callback for resetting a mesh address that writes a debug log on success and does
 * nothing on failure.
 */
package com.tuya.smart.common;

public class ResetMeshAddressCallback implements BleCommandSender2.CommandCallback {

    public ResetMeshAddressCallback(DataPacket dataPacket) {
    }

    @Override
    public void onSuccess() {
        TuyaCommonUtils.logDebug("ResetMeshAddressAction", "command getParams success");
    }

    @Override
    public void onFailure(String code, String msg) {

    }
}
