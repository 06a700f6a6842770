/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the log the
 * audioengine library writes to.
 */
package com.tuya.smart.audioengine.toolkit.api;

public interface ILog {
    void d(String tag, String message);

    void i(String tag, String message);

    void v(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);

    void e(String tag, String message, Throwable throwable);
}
