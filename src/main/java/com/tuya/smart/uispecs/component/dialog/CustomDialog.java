/*
 * Holds the settings a Builder writes and turns them into a platform Dialog when shown. show
 * stacks the content view above the footer's view in a vertical layout and hands the footer the
 * new dialog so its buttons can close it. It then applies the cancel flags and window options and
 * shows the dialog.
 */
package com.tuya.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

/** A dialog of a content view over a footer, as its builder sets it up; show makes and shows it. */
public class CustomDialog {
    private CustomViewContent content;
    private DialogFooter footer;
    /**
     * Both cancel flags start true, so without builder calls the back key and a tap outside close
     * the dialog.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean adjustResize;
    private boolean fullWidth;

    public Dialog show(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (content != null) {
            layout.addView(content.getView());
        }
        Dialog dialog = new Dialog(context);
        // Attaching before show gives the footer's buttons a dialog to dismiss; without it a tap
        // would still reach the listener but close nothing.
        if (footer != null) {
            layout.addView(footer.getView());
            footer.attach(dialog);
        }
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // With resize mode on, the window shrinks above the soft keyboard instead of being covered
        // by it.
        if (adjustResize) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Without this the window keeps the platform dialog's default width; with it the dialog
        // spans the screen and stays as tall as its content.
        if (fullWidth) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    public static class Builder {
        /**
         * A builder fills one CustomDialog, and build returns that same instance, so setters
         * called after build still change it; each show call makes a new Dialog from it.
         */
        private final CustomDialog dialog = new CustomDialog();

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setContent(CustomViewContent content) {
            dialog.content = content;
            return this;
        }

        public Builder setFooter(DialogFooter footer) {
            dialog.footer = footer;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setAdjustResize(boolean adjustResize) {
            dialog.adjustResize = adjustResize;
            return this;
        }

        public Builder setFullWidth(boolean fullWidth) {
            dialog.fullWidth = fullWidth;
            return this;
        }

        public CustomDialog build() {
            return dialog;
        }
    }
}
