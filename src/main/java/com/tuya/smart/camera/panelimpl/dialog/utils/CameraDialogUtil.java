/*
 * Builds the camera panels' dialogs on AppCompat's AlertDialog and returns each one as an
 * IProgressDialog whose show, dismiss and setProgress act on the wrapped dialog. Both confirm
 * dialogs go through getConfirmAndCancelDialog. The progress dialog lays out its own bar and text.
 * Each dialog gets its cancelable flag and cancel listener from builder() and its outside-touch
 * rule from wrap(). Every button and cancel event reaches the caller's DialogClick through
 * click(), which skips a null listener.
 */
package com.tuya.smart.camera.panelimpl.dialog.utils;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tuya.smart.ipc.panel.api.dialog.DialogBuilder;
import com.tuya.smart.ipc.panel.api.dialog.IDialog;
import com.tuya.smart.ipc.panel.api.dialog.IProgressDialog;

/**
 * The camera panels' dialogs: a message with confirm (and cancel) buttons, and a progress dialog. A tap tells
 * the click listener; closing by back or outside tells it TYPE_DISMISS.
 */
public final class CameraDialogUtil {
    /**
     * Created eagerly; the class holds no state, so one shared instance serves every caller.
     */
    private static final CameraDialogUtil INSTANCE = new CameraDialogUtil();

    private CameraDialogUtil() {
    }

    public static CameraDialogUtil getInstance() {
        return INSTANCE;
    }

    public IDialog getConfirmAndCancelDialog(Activity activity, String title, String content, String confirm, String cancel,
                                             boolean cancelOutside, boolean cancelable, DialogBuilder.DialogClick click) {
        AlertDialog.Builder builder = builder(activity, title, cancelable, click).setMessage(content)
                .setPositiveButton(confirm, (d, w) -> click(click, DialogBuilder.CLICK.TYPE_CONFIRM));
        // A null or empty cancel text leaves only the confirm button, which is how
        // getConfirmDialog gets its one-button form.
        if (cancel != null && !cancel.isEmpty()) {
            builder.setNegativeButton(cancel, (d, w) -> click(click, DialogBuilder.CLICK.TYPE_CANCEL));
        }
        // No bar or text is passed, so setProgress on the returned dialog changes nothing.
        return wrap(builder.create(), cancelOutside, null, null);
    }

    public IDialog getConfirmDialog(Activity activity, String title, String content, String confirm, boolean cancelOutside,
                                    boolean cancelable, DialogBuilder.DialogClick click) {
        return getConfirmAndCancelDialog(activity, title, content, confirm, null, cancelOutside, cancelable, click);
    }

    /** A bar with a text under it; with a cancel text, a button that tells TYPE_CANCEL. */
    public IProgressDialog getProgressDialog(Activity activity, String cancel, boolean showBar, boolean cancelOutside,
                                             boolean cancelable, DialogBuilder.DialogClick click) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 24 dp in pixels, truncated: at density 2.75 this is 66 px.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100, setProgress(40, ...) fills the bar to 40%.
        bar.setMax(100);
        TextView text = new TextView(activity);
        // When hidden, the bar is still passed to wrap, so setProgress keeps setting it even
        // though it is not in the layout.
        if (showBar) {
            layout.addView(bar);
        }
        layout.addView(text);
        AlertDialog.Builder builder = builder(activity, null, cancelable, click).setView(layout);
        // Unlike the confirm dialogs, only null drops the button; an empty text still adds one.
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, w) -> click(click, DialogBuilder.CLICK.TYPE_CANCEL));
        }
        return wrap(builder.create(), cancelOutside, bar, text);
    }

    private AlertDialog.Builder builder(Activity activity, String title, boolean cancelable, DialogBuilder.DialogClick click) {
        // The cancel listener fires when the dialog is cancelled by back or an outside touch, not
        // when a button closes it, so a button tap reports only its own type.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(cancelable)
                .setOnCancelListener(d -> click(click, DialogBuilder.CLICK.TYPE_DISMISS));
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        return builder;
    }

    private static void click(DialogBuilder.DialogClick click, DialogBuilder.CLICK type) {
        if (click != null) {
            // The listener gets a fresh DialogBuilder, not one tied to this dialog.
            click.onClick(new DialogBuilder<Object>(), type);
        }
    }

    private static IProgressDialog wrap(AlertDialog dialog, boolean cancelOutside, ProgressBar bar, TextView text) {
        dialog.setCanceledOnTouchOutside(cancelOutside);
        return new IProgressDialog() {
            @Override
            public void show() {
                // Guarded, so a second show() on an open dialog does nothing.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }

            @Override
            public void dismiss() {
                dialog.dismiss();
            }

            @Override
            public void setProgress(int progress, String value, long animationTime) {
                // animationTime is not used: the bar jumps straight to progress, and the bar and
                // the text are each set only when they were given.
                if (bar != null) {
                    bar.setProgress(progress);
                }
                if (text != null) {
                    text.setText(value);
                }
            }
        };
    }
}
