/*
 * Builds a horizontal row of two equal-width text buttons, cancel on the left and confirm on the
 * right. Each tap first asks the listener, passing null as data. The tap closes the dialog only
 * when the listener returns true or no listener is set, and only after attach has handed over a
 * dialog. Button colours change only while custom colours are on.
 */
package com.tuya.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog's footer: a cancel and a confirm button side by side. The listener's answer decides
 * whether a tap closes the dialog.
 */
public class DialogFooter {
    private final LinearLayout view;
    private final TextView cancel;
    private final TextView confirm;
    private final BooleanConfirmAndCancelListener listener;
    private boolean customColorEnabled;
    private Dialog dialog;

    public DialogFooter(Context context, String cancelText, String confirmText, BooleanConfirmAndCancelListener listener) {
        this.listener = listener;
        view = new LinearLayout(context);
        cancel = button(context, cancelText);
        confirm = button(context, confirmText);
        // The listener's answer decides the close; for example, onCancel returning false leaves
        // the dialog open.
        cancel.setOnClickListener(v -> close(listener == null || listener.onCancel(null)));
        confirm.setOnClickListener(v -> close(listener == null || listener.onConfirm(null)));
    }

    private TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        // The padding is 14 dp turned into pixels; at density 2.0 that is 28 px on every side.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        // A width of 0 with weight 1 gives each button half the row; the cancel button is made
        // first, so it sits on the left.
        view.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private void close(boolean close) {
        if (close && dialog != null) {
            dialog.dismiss();
        }
    }

    /** With custom colours on, setButtonTextColors colours the buttons. */
    public void setCustomColorEnabled(boolean enabled) {
        this.customColorEnabled = enabled;
    }

    public void setButtonTextColors(int confirmColor, int cancelColor) {
        // Unless setCustomColorEnabled(true) came first, the colours are dropped and the buttons
        // keep their default text colour.
        if (customColorEnabled) {
            confirm.setTextColor(confirmColor);
            cancel.setTextColor(cancelColor);
        }
    }

    View getView() {
        return view;
    }

    void attach(Dialog dialog) {
        this.dialog = dialog;
    }
}
