/*
 * Formats log lines with a timestamp and passes each one, with a tag shaped like a file name, to
 * one callback. The three write methods differ only in the tag prefix: channel, upgrade or ble.
 * Each line has the form "[MM-dd HH:mm:ss.SSS]content\n", and its tag is
 * "prefix_yyyy-MM-dd_configName.txt", so the tag changes each day and for each config.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.ble.api.BleLogCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BleLogWriter {

    /**
     * Stays null until someone assigns it, and while it is null every write is silently dropped.
     */
    public BleLogCallback callback;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");

    /**
     * Shared instance, so a single callback receives the output of all three methods.
     */
    public static final BleLogWriter instance = new BleLogWriter();

    public void writeChannelLog(String configName, String content) {
        String timeStamp = "[" + timeFormat.format(new Date()) + "]";
        String detail = timeStamp + content + "\n";
        String dateStr = dateFormat.format(new Date());
        String tag = "channel_" + dateStr + "_" + configName + ".txt";
        if (callback != null) {
            callback.onLogPrint(tag, detail);
        }
    }

    public void writeUpgradeLog(String configName, String content) {
        String timeStamp = "[" + timeFormat.format(new Date()) + "]";
        String detail = timeStamp + content + "\n";
        String dateStr = dateFormat.format(new Date());
        String tag = "upgrade_" + dateStr + "_" + configName + ".txt";
        if (callback != null) {
            callback.onLogPrint(tag, detail);
        }
    }

    public void writeBleLog(String configName, String content) {
        String timeStamp = "[" + timeFormat.format(new Date()) + "]";
        String detail = timeStamp + content + "\n";
        String dateStr = dateFormat.format(new Date());
        String tag = "ble_" + dateStr + "_" + configName + ".txt";
        if (callback != null) {
            callback.onLogPrint(tag, detail);
        }
    }

}
