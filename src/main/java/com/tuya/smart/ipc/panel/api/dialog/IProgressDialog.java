package com.tuya.smart.ipc.panel.api.dialog;

/** A dialog showing how far something went. */
public interface IProgressDialog extends IDialog {
    void setProgress(int progress, String text, long animationTime);
}
