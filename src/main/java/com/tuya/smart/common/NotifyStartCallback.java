/*
 * Continues notify setup after the start command. On failure it reports "start notify error" with
 * the error code to the owner's listener. On success it waits 500 ms on the owner's handler, then
 * writes the bytes 0x00, 0xFF without response to the MeshUuidRegistry service and characteristic
 * at the owner's address. NotifyWriteResponse handles the result of that write.
 */
package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;

import java.util.UUID;

public class NotifyStartCallback implements BleCommandSender2.CommandCallback {
    public final BleNotifyTarget owner;


    public NotifyStartCallback(BleNotifyTarget bleNotifyTarget) {
        this.owner = bleNotifyTarget;
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        MeshDeviceController.DeviceMode listener = owner.listener;
        if (listener != null) {
            listener.onFailure(String.valueOf(errorCode), "start notify error");
        }
    }

    @Override
    public void onSuccess() {
        owner.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The UUIDs are read when the delayed task runs, not when onSuccess is called.
                final UUID notifyServiceUuid = MeshUuidRegistry.serviceUuid;
                final UUID notifyCharacteristicUuid = MeshUuidRegistry.characteristicUuid;

                CommandBean cmd = CommandBean.newInstance();
                cmd.serviceUUID = notifyServiceUuid;
                cmd.macAddress = owner.address;
                cmd.characteristicUUID = notifyCharacteristicUuid;
                cmd.data = new byte[]{0x00, (byte) 0xff};
                owner.writeNoResponse(cmd, new NotifyWriteResponse(owner));

            }
        }, 500);
    }
}
