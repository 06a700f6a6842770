package com.tuya.smart.gzlminiapp.webview.bean;

/** A call for a page's script that waits until the page has loaded. */
public class InvokeMethod<T> {
    public int callbackId;
    public T args;
}
