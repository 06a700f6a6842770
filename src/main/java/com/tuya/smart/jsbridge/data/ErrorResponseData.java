package com.tuya.smart.jsbridge.data;

/** The error answer a web page gets from a bridge call: whether it succeeded and the error code. */
public class ErrorResponseData {
    private boolean success;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
