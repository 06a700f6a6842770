package com.tuya.smart.android.network.bean;

/**
 * A plain success answer of the cloud.
 */
public class ResultBean {
    /** Whether the cloud did what was asked. */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
