package com.tuya.smart.ipc.panel.api.dialog;

/** A camera dialog's buttons: what was tapped goes to the click listener. */
public class DialogBuilder<T> {
    public enum CLICK {TYPE_CONFIRM, TYPE_CANCEL, TYPE_DISMISS}

    public interface DialogClick {
        /** True: the tap is handled. */
        boolean onClick(DialogBuilder builder, CLICK click);
    }
}
