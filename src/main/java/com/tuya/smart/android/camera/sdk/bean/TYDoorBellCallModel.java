package com.tuya.smart.android.camera.sdk.bean;

/** A doorbell call, known by its message id: whether this phone answered it. */
public class TYDoorBellCallModel {
    private final String messageId;
    private boolean answeredBySelf;

    public TYDoorBellCallModel(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }

    public boolean isAnsweredBySelf() {
        return answeredBySelf;
    }

    public void setAnsweredBySelf(boolean answeredBySelf) {
        this.answeredBySelf = answeredBySelf;
    }
}
