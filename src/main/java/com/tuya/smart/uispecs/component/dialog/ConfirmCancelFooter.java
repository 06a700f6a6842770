package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;

/** The cancel and confirm footer, whose buttons may take their own colours. */
public class ConfirmCancelFooter extends DialogFooter {

    public ConfirmCancelFooter(Context context, String cancelText, String confirmText, BooleanConfirmAndCancelListener listener) {
        super(context, cancelText, confirmText, listener);
    }

    public void setButtonColors(int confirmColor, int cancelColor) {
        setCustomColorEnabled(true);
        setButtonTextColors(confirmColor, cancelColor);
    }
}
