/*
 * Builds in code a non-cancelable dialog: a spinner above two text lines that stay hidden until
 * setLoadingTitle or setLoadingTips gives them text.
 */
package com.tuya.smart.camera.panelimpl.dialog.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner with a title or a tip under it. */
public class LoadingDialog extends Dialog {
    private final TextView title;
    private final TextView tips;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        title = new TextView(context);
        tips = new TextView(context);
        // Hidden at first so an unused line takes no space; each setter shows its own line and
        // leaves the other as it is.
        title.setVisibility(View.GONE);
        tips.setVisibility(View.GONE);
        layout.addView(title);
        layout.addView(tips);
        setContentView(layout);
        // Back and outside touches do not close it; only dismiss() does.
        setCancelable(false);
    }

    public void setLoadingTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void setLoadingTips(String text) {
        tips.setText(text);
        tips.setVisibility(View.VISIBLE);
    }
}
