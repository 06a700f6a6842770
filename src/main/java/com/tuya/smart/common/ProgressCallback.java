package com.tuya.smart.common;

public interface ProgressCallback {
    /**
     * progress set to provisioning process
     * @param percent
     */
    void onProgress(int percent);

    /**
     * error during provisioning process
     * @param code
     * @param msg
     */
    void onError(String code, String msg);
}
