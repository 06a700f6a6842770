package com.tuya.smart.camera.skt.api.msg;

/**
 * The end of one event message's handling: its result code (0 when it worked) and data.
 */
public interface HandleEventResultCallback {
    void onNext(int code, Object data);
}
