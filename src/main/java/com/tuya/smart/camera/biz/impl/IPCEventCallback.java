package com.tuya.smart.camera.biz.impl;

/** Told a result of the camera module's events (the app going to the foreground or background, for one). */
public interface IPCEventCallback<T> {
    void onResult(T result);
}
