/*
 * Part of the camera SDK stand-in (its video renderer can't be had here): a video view's callback with nothing
 * to do by default.
 */
package com.tuya.smart.camera.middleware.widget;

public abstract class AbsVideoViewCallback implements TuyaCameraView.CreateVideoViewCallback<Object> {
    @Override
    public void onCreated(Object view) {
    }
}
