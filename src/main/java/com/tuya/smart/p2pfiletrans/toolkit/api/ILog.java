package com.tuya.smart.p2pfiletrans.toolkit.api;

/** The log the file transfer SDK writes to. */
public interface ILog {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void e(String tag, String msg);
}
