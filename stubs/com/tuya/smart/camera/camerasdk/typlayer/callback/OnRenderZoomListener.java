/*
 * Part of the camera SDK stand-in (its video renderer can't be had here): hears the video view's zoom change.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface OnRenderZoomListener {
    void onZoomFree(float from, float to);
}
