package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

/** Confirm/cancel dialogs; an empty title or button text leaves that part out. */
public class FamilyDialogUtils {

    public interface ConfirmListener {
        void onConfirmClick();
    }

    public interface ConfirmAndCancelListener extends ConfirmListener {
        void onCancelClick();
    }

    /** Hears the choice of a single-choice dialog: onChoose(index) on a choice, onCancelClick() on cancel. */
    public interface SingleChoiceDialogListener {
        void onChoose(int checkIndex);

        void onCancelClick();
    }

    /** Told which of the offered choices was tapped (its index), or that none was. */
    public interface SingleChooseListener {
        void onChoose(int which);

        void onCancelClick();
    }

    /** Told each value chosen on a page of a content dialog (the page's position). */
    public interface ConfirmReturnListener extends com.tuya.smart.uispecs.component.dialog.IDialogListener {
        void onConfirm(int position, Object value);
    }

    /** Told the text of an input dialog: onConfirm's true closes it. */
    public interface SaveListener {
        void onCancel();

        boolean onConfirm(String text);
    }

    /** Asks for a text in a field that starts with {@code text}; OK hands the listener what was typed. */
    public static Dialog showInputNotEmptyDialog(Context context, String title, String message, String hint, String text,
                                                 final SaveListener listener) {
        final EditText field = new EditText(context);
        field.setId(com.tuya.smart.uispecs.R.id.et_content);
        field.setHint(hint);
        field.setText(text);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(field)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel())
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (listener.onConfirm(field.getText().toString())) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /** Shows the view under the title with OK and Cancel, told to the listener. */
    public static Dialog showCustomDialog(Context context, String title, View view, final ConfirmAndCancelListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirmClick())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancelClick())
                .show();
    }

    /** Shows the view alone in the middle of the screen; cancelable lets back or a tap outside close it. */
    public static Dialog showCenterCustomDialog(Context context, View view, boolean cancelable) {
        return new AlertDialog.Builder(context).setView(view).setCancelable(cancelable).show();
    }

    /** Lists the items with the one at {@code checkedIndex} marked; a tap chooses and closes. */
    public static Dialog singleChoiceDialog(Context context, String title, String message, String[] items,
                                            int checkedIndex, final SingleChoiceDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, checkedIndex, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onChoose(which);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancelClick());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    /** Offers the choices as a list; a tap on one tells its index and closes the dialog. */
    public static Dialog showBottomChooseDialog(Context context, String title, String message, String[] choices,
                                                final SingleChooseListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(choices, (dialog, which) -> listener.onChoose(which))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancelClick());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    /** Shows the view with OK and Cancel: OK closes the dialog when the listener returns true. */
    public static Dialog showBottomCustomDialog(Context context, String title, String message, View view,
                                                final BooleanConfirmAndCancelListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(view)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (listener.onConfirm(null)) {
                dialog.dismiss();
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            listener.onCancel(null);
            dialog.dismiss();
        });
        return dialog;
    }

    /** Shows the view with OK and Cancel: OK tells the listener and closes the dialog. */
    public static Dialog showBottomCustomDialog(Context context, String title, String message, View view,
                                                final ConfirmListener listener) {
        return showBottomCustomDialog(context, title, message, view, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                listener.onConfirmClick();
                return true;
            }

            @Override
            public boolean onCancel(Object o) {
                return true;
            }
        });
    }

    /** As showConfirmAndCancelDialog with button texts; touchOutside lets a tap outside close it. */
    public static Dialog showConfirmAndCancelDialogWithCancleAble(Context context, String title, String message,
                                                                  String confirmText, String cancelText, boolean cancelable,
                                                                  boolean touchOutside, BooleanConfirmAndCancelListener listener) {
        Dialog dialog = showConfirmAndCancelDialog(context, title, message, confirmText, cancelText, cancelable, listener);
        dialog.setCanceledOnTouchOutside(touchOutside);
        return dialog;
    }

    /** Makes, without showing, a dialog with the message and OK, which tells the listener. */
    public static Dialog createConfirmDialog(Context context, String title, String message, final ConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirmClick());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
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

    /** Shows the message with the given button texts: confirm tells onConfirmClick, cancel onCancelClick. */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                    String cancelText, final ConfirmAndCancelListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(confirmText, (dialog, which) -> listener.onConfirmClick())
                .setNegativeButton(cancelText, (dialog, which) -> listener.onCancelClick());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    /**
     * Shows the message with the given button texts; a tapped button closes the dialog when the
     * listener returns true. cancelable lets back or a tap outside close it.
     */
    /** As the next, cancelable. */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                    String cancelText, BooleanConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, confirmText, cancelText, true, listener);
    }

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

    /** The same dialog for a listener told of either button; a tapped button closes it. */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                    String cancelText, boolean cancelable, final ConfirmListener listener) {
        return showConfirmAndCancelDialog(context, title, message, confirmText, cancelText, cancelable,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        if (listener != null) {
                            listener.onConfirmClick();
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        if (listener instanceof ConfirmAndCancelListener) {
                            ((ConfirmAndCancelListener) listener).onCancelClick();
                        }
                        return true;
                    }
                });
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                    String cancelText, ConfirmListener listener) {
        return showConfirmAndCancelDialog(context, title, message, confirmText, cancelText, true, listener);
    }

    /** The title and message with OK alone. */
    public static Dialog showMessageDialog(Context context, String title, String message) {
        return showDefaultConfirmDialog(context, title, message, null);
    }

    /** The title and message with OK, which tells the listener if there is one. */
    public static Dialog showDefaultConfirmDialog(Context context, String title, String message, ConfirmListener listener) {
        return showConfirmAndCancelDialog(context, title, message, context.getString(android.R.string.ok), null, true, listener);
    }

    /** The message with the given buttons (an empty text leaves its button out); the listener decides whether a tap closes it. */
    public static Dialog showConfirmDialog(Context context, String title, String message, String confirmText,
                                           String cancelText, BooleanConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, confirmText, cancelText, true, listener);
    }

    /** The title and message with OK, under the name the service page calls it by. */
    public static Dialog showConfirmDialog(Context context, String title, String message, ConfirmListener listener) {
        return showDefaultConfirmDialog(context, title, message, listener);
    }

    /** A message with one button. */
    public static Dialog showConfirmDialog(Context context, String title, String message, String confirmText,
                                           ConfirmListener listener) {
        return showConfirmAndCancelDialog(context, title, message, confirmText, null, true, listener);
    }

    /** The title and message with confirm and cancel, under the name the open card detail calls it by. */
    public static Dialog showConfirmAndCancel(Context context, String title, String message, ConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, listener);
    }

    /** A dialog around the given view, with a cancel and a confirm button. */
    public static Dialog showCustomDialog(Context context, String title, View content, String cancelText,
                                          String confirmText, final BooleanConfirmAndCancelListener listener) {
        return showCustomDialog(context, title, null, content, cancelText, confirmText, listener);
    }

    /** The same with a message above the view: a dialog shows only the message it is built with. */
    private static Dialog showCustomDialog(Context context, String title, String message, View content, String cancelText,
                                           String confirmText, final BooleanConfirmAndCancelListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(content)
                .setPositiveButton(confirmText, null).setNegativeButton(cancelText, null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (listener == null || listener.onConfirm(null)) {
                dialog.dismiss();
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            if (listener == null || listener.onCancel(null)) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /** A dialog with the message and the view under the title; cancelable lets back or a tap outside close it. */
    public static Dialog showCustomDialog(Context context, String title, String message, String confirmText,
                                          String cancelText, boolean cancelable, View content,
                                          final BooleanConfirmAndCancelListener listener) {
        AlertDialog dialog = (AlertDialog) showCustomDialog(context, title, TextUtils.isEmpty(message) ? null : message,
                content, cancelText, confirmText, listener);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Shows the message and the view under the title, with the two buttons in the given colours; a button closes
     * the dialog when the listener returns true, and cancelable lets back or a tap outside close it. The four
     * options after the colours (all off at the one caller) are not used.
     */
    public static Dialog showCustomDialog(Context context, String title, String message, boolean cancelable,
                                          String confirmText, String cancelText, int confirmColor, int cancelColor,
                                          boolean option1, boolean option2, boolean option3, boolean option4,
                                          View content, final BooleanConfirmAndCancelListener listener) {
        AlertDialog dialog = (AlertDialog) showCustomDialog(context, title, TextUtils.isEmpty(message) ? null : message,
                content, cancelText, confirmText, listener);
        dialog.setCancelable(cancelable);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(confirmColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        return dialog;
    }

    /** Offers the choices in a list; a tap tells the listener its index, cancelling tells it none was chosen. */
    public static Dialog showSingleChooseDialog(Context context, String[] choices, final SingleChooseListener listener) {
        return new AlertDialog.Builder(context).setItems(choices, (d, which) -> listener.onChoose(which))
                .setOnCancelListener(d -> listener.onCancelClick())
                .show();
    }

    /** The message with the given buttons and cancelable flag; the listener decides whether a tap closes it. */
    public static Dialog showConfirmDialog(Context context, String title, String message, String confirmText,
                                           String cancelText, boolean cancelable, BooleanConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, confirmText, cancelText, cancelable, listener);
    }

    /** Asks for a text in a field that starts with {@code text}, with the given button texts; confirm hands the listener what was typed. */
    public static Dialog showInputDialog(Context context, String title, String message, String hint, String text,
                                         String confirmText, String cancelText, final SaveListener listener) {
        AlertDialog dialog = (AlertDialog) showInputNotEmptyDialog(context, title, message, hint, text, listener);
        buttonText(dialog.getButton(DialogInterface.BUTTON_POSITIVE), confirmText);
        buttonText(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelText);
        return dialog;
    }

    /** An empty text leaves the button out. */
    private static void buttonText(Button button, String text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Offers the choices under the title in a list; a tap tells the listener its index, cancelling tells it none was chosen. */
    public static Dialog showSingleChooseDialog(Context context, String title, String message, String[] choices,
                                                final SingleChooseListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setItems(choices, (d, which) -> listener.onChoose(which))
                .setOnCancelListener(d -> listener.onCancelClick());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    /** Shows the view under the title (and the message, where one is given) with the given cancel and confirm texts. */
    public static Dialog showCustomConfirmAndCancleDialog(Context context, String title, String message, View view,
                                                          String cancelText, String confirmText,
                                                          final ConfirmAndCancelListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(view)
                .setPositiveButton(confirmText, (dialog, which) -> listener.onConfirmClick())
                .setNegativeButton(cancelText, (dialog, which) -> listener.onCancelClick())
                .show();
    }

    /** A message with one button, under the name the smart-home title bar calls it by. */
    public static Dialog showSingleButtonDialog(Context context, String title, String message, String buttonText,
                                                ConfirmListener listener) {
        return showConfirmDialog(context, title, message, buttonText, listener);
    }
}
