package com.tuya.smart.face.service.callback;

/**
 * The answer to a rules dialog: accepted, or closed without accepting.
 */
public interface IDataChooseCallback {
    void onConfirm();

    void onCancel();
}
