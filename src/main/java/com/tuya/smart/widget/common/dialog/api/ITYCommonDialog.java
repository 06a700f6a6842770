package com.tuya.smart.widget.common.dialog.api;

/** A common dialog of the app's widget kit. */
public interface ITYCommonDialog {

    void show();

    void dismiss();

    /** Told which button of the dialog was tapped. */
    interface OnClickListener {
        void onClick(ITYCommonDialog dialog, int which);
    }
}
