package com.tuya.smart.widget.common.dialog.api;

/** A common dialog of the app's widget kit. */
public interface ITYCommonDialog {

    void show();

    void dismiss();

    /** Told which button of the dialog was tapped. */
    interface OnClickListener {
        default void onClick(ITYCommonDialog dialog, int which) {
            a(dialog, which);
        }

        /** The same call under the short name the pairing pages' listeners take it by. */
        default void a(ITYCommonDialog dialog, int which) {
        }
    }
}
