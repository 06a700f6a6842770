package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Starts a BLE device controller's upgrade off the main thread: reads the firmware file at the upgrader's path into
 * its data and size, then posts 302 (send the file) to the controller's handler, or 303 (file load failed).
 */
public class OtaStartTask implements Runnable {
    public final FirmwareUpgrader upgrader;

    public OtaStartTask(FirmwareUpgrader upgrader) {
        this.upgrader = upgrader;
    }

    @Override
    public void run() {
        File file = upgrader.firmwarePath == null ? null : new File(upgrader.firmwarePath);
        if (file == null || !file.isFile() || file.length() == 0) {
            L.e("tyble_OtaHelper", "firmware file not exist: " + upgrader.firmwarePath);
            upgrader.handler.sendEmptyMessage(303);
            return;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    throw new IOException("short read");
                }
                read += n;
            }
        } catch (IOException e) {
            L.e("tyble_OtaHelper", "firmware file read fail: " + e.getMessage());
            upgrader.handler.sendEmptyMessage(303);
            return;
        }
        upgrader.firmwareData = data;
        upgrader.firmwareSize = data.length;
        upgrader.handler.sendEmptyMessage(302);
    }
}
