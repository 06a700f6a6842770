package com.tuya.smart.ipc.panel.api.dialog;

import android.app.Dialog;

/** A platform dialog, made from the builder's texts, as a camera panel's dialog. */
public class DefaultDialogAdapter implements IDialog {
    private final Dialog dialog;

    public DefaultDialogAdapter(DialogBuilder<?> builder, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
