/*
 * When run, builds one framed, encrypted command and sends it through the given controller. The
 * payload is the controller's static sample bytes encrypted with its static key.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.List;

public class CommandSendTask implements Runnable {
    public final BleWifiV1Controller sender;
    public CommandSendTask(BleWifiV1Controller sender) {
        this.sender = sender;
    }
    @Override
    public void run() {
        byte[] command_byte = new byte[]{(byte) 0xe0};
        byte[] end_byte = new byte[]{0};
        byte[] primaryCmdBytes = TuyaCommonUtils.aesEncryptSafe(BleWifiV1Controller.sampleBytes, BleWifiV1Controller.keyBytes);
        byte[] lenByte = ByteUtils3.shortToBytesBE(primaryCmdBytes.length);
        List<byte[]> byteList = new ArrayList<>();
        byteList.add(new byte[]{85, -86});
        byteList.add(end_byte);
        byteList.add(command_byte);
        // The length field counts only the encrypted payload, not the header bytes or the
        // checksum.
        byteList.add(lenByte);
        byteList.add(primaryCmdBytes);
        byte[] tmp = FrameUtils.concatBytes(byteList);
        // checksum: sum of all unsigned bytes, modulo 256
        int sum = 0;
        for (byte byteItem:tmp){
            sum+=(byteItem & 0xff);
        }
        // Appended as the last byte, so it covers every byte before it; for example a byte sum of
        // 300 becomes 300 % 256 = 44.
        tmp = FrameUtils.concatArrays(tmp, new byte[]{(byte)(sum%256)});
        L.d("tyble_WifiV1Controller","config: cmd = "+FrameUtils.bytesToHex(tmp));
        sender.sendData(tmp);

    }

}
