/*
 * Loads a firmware image from disk as a runnable and reports the outcome to the data model's
 * handler. It reads the file whose path is held in dataModel.productId and packs the dotted
 * deviceId into zeroPad. It then stores the bytes and their MD5 in the model and sends 302 on
 * success or 303 on any failure.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Arrays;

public class BleUpgradeFileLoader implements Runnable {
    public final OtaV3DataModel dataModel;

    public BleUpgradeFileLoader(OtaV3DataModel model) {
        this.dataModel = model;
    }

    @Override
    public void run() {
        L.d("BLEUpgradeV3DataModel", "getExecutorService ...execute  mPackagePath " +dataModel.productId);
        final File binFile = new File(dataModel.productId);
        if (!binFile.exists()) {
            L.d("BLEUpgradeV3DataModel", "bin file not exist. ");
            dataModel.handler.sendEmptyMessage(303);
            return;
        }
        try {
            // 加载设备硬件固件版本
            String[] devIdStrArr = dataModel.deviceId.split("\\.");
            Arrays.fill(dataModel.zeroPad, (byte)0x00);
            for (int i = 0; i < devIdStrArr.length; i++) {
                dataModel.zeroPad[3 - i] = (byte) Integer.parseInt(devIdStrArr[devIdStrArr.length - 1 - i]);
            }
            int fileLen = Long.valueOf(binFile.length()).intValue();
            dataModel.firmware = new byte[fileLen];
            FileInputStream in = new FileInputStream(binFile);
            int re = in.read(dataModel.firmware);
            in.close();
            // An empty file is treated as a failure, the same as a missing one.
            if (dataModel.firmware.length == 0) {
                dataModel.handler.sendEmptyMessage(303);
                return;
            }
            MessageDigest md5digester = MessageDigest.getInstance("MD5");
            dataModel.firmwareHead = md5digester.digest(dataModel.firmware);
            L.d("BLEUpgradeV3DataModel", "read ok,send a  MSG_BLE_UPGRADE_CACHE_READY re = " + re + ", md5 = " + TuyaCommonUtils.bytesToHexLiteral(dataModel.firmwareHead));
            dataModel.handler.sendEmptyMessage(302);
        } catch (Exception e) {
            e.printStackTrace();
            dataModel.handler.sendEmptyMessage(303);
        }
    }
}
