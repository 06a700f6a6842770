package com.tuya.smart.jsbridge.data;

/** The answer a web page gets from a bridge call: whether it succeeded and what it carries. */
public class ResponseData {
    private boolean success;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
