/*
 * Reads the package file at model.packagePath into model.packageData, stores its MD5 digest in
 * model.md5 and reports the outcome to model.handler. Message 302, with arg1 set to the
 * constructor's messageArg, means the data is ready. Message 303 is sent for a missing file, an
 * empty file, or any exception while reading or hashing.
 */
package com.tuya.smart.common;

import android.os.Message;

import com.tuya.smart.android.common.utils.L;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class UpgradeCacheLoader implements Runnable {

    public final UpgradeDataModel model;
    public final int messageArg;

    public UpgradeCacheLoader(UpgradeDataModel model, int messageArg) {
        this.model = model;
        this.messageArg = messageArg;
    }

    @Override
    public void run() {
        L.d("BLEUpgradeV2DataModel", "getExecutorService ...execute  mPackagePath " + model.packagePath);
        File file = new File(model.packagePath);
        if (!file.exists()) {
            L.d("BLEUpgradeV2DataModel", "bin file not exist. ");
            model.handler.sendEmptyMessage(303); // cache error
        } else {
            try {
                Long filelength = file.length();
                // The buffer is sized from the file length reported at this moment; intValue keeps
                // only the low 32 bits of that long.
                model.packageData = new byte[filelength.intValue()];
                FileInputStream in = new FileInputStream(file);
                int re;
                try {
                    // re, the byte count from this single read call, is only logged and is not
                    // compared with the buffer length.
                    re = in.read(model.packageData);
                } finally {
                    in.close();
                }
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                model.md5 = messageDigest.digest(model.packageData);
                L.d("BLEUpgradeV2DataModel", "read ok,send a  MSG_BLE_UPGRADE_CACHE_READY "
                        + "re = " + re + ", md5 = " + TuyaCommonUtils.bytesToHexLiteral(model.md5));

                // An empty file passes the exists check and still gets hashed, so it is turned
                // into a cache error only here.
                if (model.packageData.length == 0) {
                    model.handler.sendEmptyMessage(303); // cache error
                } else {
                    // Message.obtain takes a message from Android's shared pool instead of
                    // allocating a new one.
                    Message message = Message.obtain();
                    message.what = 302; // cache ready
                    message.arg1 = messageArg;
                    model.handler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                model.handler.sendEmptyMessage(303); // cache error
            }
        }
    }
}
