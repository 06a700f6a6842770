package com.tuya.smart.camera.base.callback;

/** The answer to "a recording is running": go on without stopping it, or it has stopped (or none ran). */
public abstract class RecordCallback {
    public void onContinue() {
    }

    public void onStop() {
    }
}
