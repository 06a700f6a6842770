package com.tuya.smart.android.camera.sdk.bean;

/** A doorbell call, kept by its message id: whether this phone answered it. */
public class TYDoorBellCallModel {
    private boolean answeredBySelf;

    public boolean isAnsweredBySelf() {
        return answeredBySelf;
    }

    public void setAnsweredBySelf(boolean answeredBySelf) {
        this.answeredBySelf = answeredBySelf;
    }
}
