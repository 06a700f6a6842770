package com.tuya.smart.ipc.panel.api.dialog;

/** A camera panel's dialog. */
public interface IDialog {
    void show();

    void dismiss();
}
