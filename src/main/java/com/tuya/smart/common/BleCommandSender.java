/*
 * Builds mesh write commands for either the data or the control service and characteristic, and
 * sends them after two splits. sendSegmented first cuts the payload into segments of at most i
 * bytes. Each segment opens with a copy of the leading byte, tagged as first, middle or last. It
 * then cuts that result into MTU-sized chunks and writes each one with or without response,
 * according to the command type. buildCommand and sendCommand simply forward to newCommand and
 * sendSegmented.
 */
package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;
import com.tuya.sdk.tuyamesh.bean.CommandBean.CommandType;

public class BleCommandSender extends BleCommandSender2 {
    /**
     * Uses the data service and characteristic; newControlCommand differs only in using the
     * control pair.
     */
    public CommandBean newCommand(String macAddress, byte[] data, CommandType type) {
        CommandBean commandBean = CommandBean.newInstance();
        commandBean.type = type;
        commandBean.serviceUUID = MeshUuidRegistry.SERVICE_UUID_DATA;
        commandBean.macAddress = macAddress;
        commandBean.characteristicUUID = MeshUuidRegistry.CHARACTERISTIC_UUID_DATA;
        commandBean.data = data;
        return commandBean;
    }

    public CommandBean newControlCommand(String macAddress, byte[] data, CommandType type) {
        CommandBean commandBean = CommandBean.newInstance();
        commandBean.type = type;
        commandBean.serviceUUID = MeshUuidRegistry.SERVICE_UUID_CONTROL;
        commandBean.macAddress = macAddress;
        commandBean.characteristicUUID = MeshUuidRegistry.CHARACTERISTIC_UUID_CONTROL;
        commandBean.data = data;
        return commandBean;
    }

    /**
     * Data must be non-empty and i at least 2, since the first byte is read unconditionally and i
     * - 1 is a divisor. A payload of at most i bytes is sent untagged.
     */
    public void sendSegmented(CommandBean commandBean, int i, CommandCallback commandCallback) {
        byte[] bArr = commandBean.data;
        int length = bArr.length;
        int i2 = i - 1;
        // Ceiling division of the bytes after the first by the i - 1 payload bytes each later
        // segment adds: 20 bytes with i = 8 gives 3 segments.
        int i3 = (length - 1 + i2 - 1) / i2;
        byte b = bArr[0];
        if (i3 > 1) {
            // each segment starts with the first byte tagged as first (0x40), middle (0x80) or last (0xc0)
            byte[] bArr2 = new byte[(bArr.length + i3) - 1];
            int i4 = 0;
            int i5 = 0;
            for (int i6 = 0; i6 < i3; i6++) {
                // With 20 bytes and i = 8, bytes 0-7 stay in place with byte 0 tagged, bytes 8-14
                // follow a header at 8, and bytes 15-19 follow a header at 16. Every segment but
                // the last is therefore i bytes.
                if (i6 == 0) {
                    int min = Math.min(bArr.length - i4, i);
                    System.arraycopy(bArr, i4, bArr2, i5, min);
                    bArr2[0] = (byte) (b | 64);
                    i4 += min;
                } else if (i6 == i3 - 1) {
                    int min2 = Math.min(bArr.length - i4, i);
                    bArr2[i5] = (byte) (b | 192);
                    System.arraycopy(bArr, i4, bArr2, i5 + 1, min2);
                    i4 += min2;
                } else {
                    int min3 = Math.min(bArr.length - i4, i2);
                    bArr2[i5] = (byte) (b | 128);
                    System.arraycopy(bArr, i4, bArr2, i5 + 1, min3);
                    i4 += min3;
                }
                i5 += i;
            }
            bArr = bArr2;
        }
        commandBean.data = bArr;
        BleWriteResponseAdapter bleWriteResponseAdapter = new BleWriteResponseAdapter(this, commandCallback);
        byte[] bArr3 = commandBean.data;
        int mtu = MeshConnectManager.INSTANCE.mtu;
        // Ceiling division by the connection MTU: 22 bytes with an MTU of 20 give 2 chunks.
        int i7 = (bArr3.length + (mtu - 1)) / mtu;
        if (i7 > 1) {
            int i8 = 0;
            for (int i9 = 0; i9 < i7; i9++) {
                int min4 = Math.min(bArr3.length - i8, mtu);
                byte[] bArr4 = new byte[min4];
                System.arraycopy(bArr3, i8, bArr4, 0, min4);
                i8 += min4;
                CommandBean commandBean2 = new CommandBean();
                commandBean2.data = bArr4;
                commandBean2.characteristicUUID = commandBean.characteristicUUID;
                commandBean2.macAddress = commandBean.macAddress;
                commandBean2.serviceUUID = commandBean.serviceUUID;
                commandBean2.type = commandBean.type;
                // Chunk writes get callbacks built without commandCallback.
                // commandCallback.onSuccess runs once the loop has issued every chunk write.
                if (commandBean2.type == CommandType.WRITE_NO_RESPONSE) {
                    writeNoResponse(commandBean2, new WriteNoResponseCallback(this));
                } else {
                    write(commandBean2, new WriteResponseCallback(this));
                }
            }
            commandCallback.onSuccess();
        } else if (commandBean.type == CommandType.WRITE_NO_RESPONSE) {
            writeNoResponse(commandBean, bleWriteResponseAdapter);
        } else {
            write(commandBean, bleWriteResponseAdapter);
        }
    }

    /** The name the provisioning steps give {@link #newCommand}. */
    public CommandBean buildCommand(String macAddress, byte[] data, CommandType type) {
        return newCommand(macAddress, data, type);
    }

    /** The name the provisioning steps give {@link #sendSegmented}. */
    public void sendCommand(CommandBean commandBean, int segmentSize, CommandCallback commandCallback) {
        sendSegmented(commandBean, segmentSize, commandCallback);
    }
}
