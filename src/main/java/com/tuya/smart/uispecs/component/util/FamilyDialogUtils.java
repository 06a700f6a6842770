package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

/** Confirm/cancel dialogs; an empty title or button text leaves that part out. */
public class FamilyDialogUtils {

    public interface ConfirmListener {
        void onConfirmClick();
    }

    public interface ConfirmAndCancelListener extends ConfirmListener {
        void onCancelClick();
    }

    /**
     * Shows the message with OK and Cancel. OK tells the listener onConfirmClick; Cancel tells a
     * ConfirmAndCancelListener onCancelClick.
     */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, final ConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirmClick();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (listener instanceof ConfirmAndCancelListener) {
                        ((ConfirmAndCancelListener) listener).onCancelClick();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    /**
     * Shows the message with the given button texts; a tapped button closes the dialog when the
     * listener returns true. cancelable lets back or a tap outside close it.
     */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                    String cancelText, boolean cancelable, final BooleanConfirmAndCancelListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            builder.setPositiveButton(confirmText, null);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, null);
        }
        final AlertDialog dialog = builder.show();
        if (!TextUtils.isEmpty(confirmText)) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (listener == null || listener.onConfirm(null)) {
                    dialog.dismiss();
                }
            });
        }
        if (!TextUtils.isEmpty(cancelText)) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
                if (listener == null || listener.onCancel(null)) {
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    /** As showConfirmAndCancelDialog; canceledOnTouchOutside lets a tap outside close it. */
    public static Dialog showConfirmAndCancelDialogWithCancleAble(Context context, String title, String message, String confirmText,
                                                                  String cancelText, boolean cancelable, boolean canceledOnTouchOutside,
                                                                  BooleanConfirmAndCancelListener listener) {
        Dialog dialog = showConfirmAndCancelDialog(context, title, message, confirmText, cancelText, cancelable, listener);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }
}
