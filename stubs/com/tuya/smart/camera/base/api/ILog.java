/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the log the
 * camera base library writes to.
 */
package com.tuya.smart.camera.base.api;

public interface ILog {
    void d(String tag, String message);

    void i(String tag, String message);

    void e(String tag, String message);
}
