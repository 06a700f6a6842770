/*
 * Builds in code a non-cancelable dialog with a 0–100 bar, a text line and a cancel button, and
 * implements IProgressDialog so callers can drive it through setProgress. A click on the cancel
 * button goes to this class's own OnCancelListener, which may be set any time before the tap. The
 * two toggles show or hide the button and the text.
 */
package com.tuya.smart.camera.panelimpl.dialog.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tuya.smart.ipc.panel.api.dialog.IProgressDialog;

/** A bar with its text under it and, when shown, a cancel button that tells the cancel listener. */
public class ProgressDialog extends Dialog implements IProgressDialog {
    /**
     * Separate from Dialog's own cancel listener, so setOnCancelListener below is an overload, and
     * the back key, which cannot cancel this dialog, does not reach it.
     */
    public interface OnCancelListener {
        void onCancel(ProgressDialog dialog);
    }

    private final ProgressBar bar;
    private final TextView progressText;
    private final Button cancel;
    private OnCancelListener onCancelListener;

    public ProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        progressText = new TextView(context);
        cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        // Reads the field at tap time, so a listener set after construction still applies; with
        // none set, the tap does nothing.
        cancel.setOnClickListener(v -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel(this);
            }
        });
        layout.addView(bar);
        layout.addView(progressText);
        layout.addView(cancel);
        setContentView(layout);
        setCancelable(false);
    }

    public void isShowCancel(boolean show) {
        cancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void hideProgressTxt(boolean hide) {
        progressText.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
    }

    /**
     * animationTime is ignored: setProgress(75, "75%", 300) moves the bar to 75 at once and shows
     * the text.
     */
    @Override
    public void setProgress(int progress, String text, long animationTime) {
        bar.setProgress(progress);
        progressText.setText(text);
    }
}
