package com.tuya.smart.uispecs.component.dialog;

/** Hears a dialog's answer; what it hears depends on the listener's kind (e.g. FamilyDialogUtils.ConfirmReturnListener). */
public interface IDialogListener {
}
