package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.SafeHandler;

public class UpgradeDataModel {
    public String deviceId;
    public SafeHandler handler;
    public int maxRetries = 10;
    public byte[] data;
    public byte[] payload;
    public int sentBytes = 0; // 已发送的字节
    public int state = 0;
    /** The firmware file, its bytes once read, and their MD5 digest. */
    public String packagePath;
    public byte[] packageData;
    public byte[] md5;

    public UpgradeDataModel(SafeHandler handler, String deviceId) {
        this.handler = handler;
        this.deviceId = deviceId;
        state = 0;
    }

    /**
     * Percentage of the payload sent, truncated, and 0 while state is 0. Example: 512 of 2048
     * bytes gives 25.
     */
    public int getProgress() {
        if (state == 0) {
            return 0;
        }
        float c = 1.0f * sentBytes / payload.length * 100.0f;

        return (int) c;
    }
}
