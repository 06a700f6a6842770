/*
 * Reads the whole file named by owner.tag into owner.firmwareData, stores its MD5 digest in
 * owner.pendingPacket and its CRC16 in owner.retryCount, and resets owner.offset and
 * owner.packageIndex to 0. It then posts message 302 carrying messageArg to owner.handler. A
 * missing file, an empty file or any exception posts message 303 instead.
 */
package com.tuya.smart.common;

import android.os.Message;

import com.tuya.smart.android.common.utils.L;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class FirmwareLoadTask implements Runnable {
    public final BleUpgradeDataModel owner;
    public final int messageArg;

    public FirmwareLoadTask(BleUpgradeDataModel aBleUpgradeDataModel, int arg1) {
        owner = aBleUpgradeDataModel;
        messageArg = arg1;
    }

    @Override
    public void run() {
        L.d("BLEUpgradeDataModel", "getExecutorService ...execute  mPackagePath " + owner.tag);
        File firmwareFile = new File(owner.tag);
        if (!firmwareFile.exists()) {
            L.d("BLEUpgradeDataModel", "bin file not exist. ");
            owner.handler.sendEmptyMessage(303);
            return;
        }
        try {
            Long fileSize = firmwareFile.length();
            // The array is sized from the file length, which is narrowed to int.
            owner.firmwareData = new byte[fileSize.intValue()];
            FileInputStream inputStream = new FileInputStream(firmwareFile);
            int readCount = inputStream.read(owner.firmwareData);
            inputStream.close();
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            // The digest is taken before the empty check, so an empty file still sets
            // pendingPacket before 303 is sent.
            owner.pendingPacket = md5Digest.digest(owner.firmwareData);
            L.d("BLEUpgradeDataModel", "read ok," + "send a  MSG_BLE_UPGRADE_CACHE_READY re = " + readCount + ", md5 = " + TuyaCommonUtils.bytesToHexLiteral(owner.pendingPacket));
            if (owner.firmwareData.length == 0) {
                owner.handler.sendEmptyMessage(303);
                return;
            }
            // The CRC16 is taken over the full array, after the empty case has been ruled out.
            owner.retryCount = Crc16Util.crc16(owner.firmwareData);
            owner.offset = 0;
            owner.packageIndex = 0;
            Message readyMessage = Message.obtain();
            readyMessage.what = 302;
            // arg1 carries the value given to the constructor, unchanged, so the handler can match
            // this ready message to its request.
            readyMessage.arg1 = messageArg;
            owner.handler.sendMessage(readyMessage);
        } catch (Exception e) {
            e.printStackTrace();
            owner.handler.sendEmptyMessage(303);
        }
    }
}
