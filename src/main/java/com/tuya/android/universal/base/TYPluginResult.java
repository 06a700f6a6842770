package com.tuya.android.universal.base;

/** A plugin's answer as the page reads it: success, or an error code and message; data on success. */
public class TYPluginResult<T> {
    public boolean success;
    public int errorCode;
    public String errorMsg;
    public T data;
}
