package com.tuya.smart.uispecs.component.dialog;

/** Told which button of a dialog was tapped; returning true closes the dialog. */
public interface BooleanConfirmAndCancelListener {
    boolean onConfirm(Object data);

    boolean onCancel(Object data);
}
