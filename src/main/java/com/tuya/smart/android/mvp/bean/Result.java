package com.tuya.smart.android.mvp.bean;

/**
 * What a model reports with a message: the result of a success, or the code and text of an error.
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

    public Object getObj() {
        return obj;
    }
}
