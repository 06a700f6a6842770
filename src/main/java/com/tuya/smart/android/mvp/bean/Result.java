package com.tuya.smart.android.mvp.bean;

/**
 * What a model reports to its presenter: the result of a call, or its error code and message.
 */
public class Result {
    public Object obj;
    public String errorCode;
    public String error;

    public Result(Object obj) {
        this.obj = obj;
    }

    public Result(String errorCode, String error) {
        this.errorCode = errorCode;
        this.error = error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getError() {
        return error;
    }

    public Object getObj() {
        return obj;
    }

    /** A success that carries nothing. */
    public Result() {
    }

    /** Whether it is a success (no error code). */
    public boolean isSuccess() {
        return errorCode == null;
    }
}
