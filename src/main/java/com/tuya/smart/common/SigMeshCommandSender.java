/*
 * Cipher task whose commands come from the inherited buildCommand. The constructor passes the mac,
 * callback and owner straight to BaseCipherTask.
 */
package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;

public class SigMeshCommandSender extends BaseCipherTask {
    public SigMeshCommandSender(String macAddress, BleCommandSender2.CommandCallback callback, CallbackOwner callbackOwner) {
        super(macAddress, callback, callbackOwner);
    }

    @Override
    public CommandBean createCommand(String mac, byte[] byteArray, CommandBean.CommandType commandType) {
        return buildCommand(mac, byteArray, commandType);
    }
}
