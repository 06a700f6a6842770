/*
 * Wraps a platform AlertDialog in the kit's ITYCommonDialog interface. The nested Builder passes
 * the title, message, buttons and cancelable flag to an AlertDialog.Builder. create wraps the
 * result and keeps the wrapper, build also applies the touch-outside rule, and show builds and
 * then shows. Button taps go through tell, which hands the kit listener the wrapper instead of the
 * platform dialog.
 */
package com.tuya.smart.widget.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tuya.smart.widget.common.dialog.api.ITYCommonDialog;

/** The widget kit's message dialog with a confirm and a cancel button. */
public class TYCommonDialog implements ITYCommonDialog {
    private final AlertDialog dialog;

    private TYCommonDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    /** A builder for a dialog on the given context. */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final AlertDialog.Builder builder;
        /**
         * Holds the wrapper from the latest create call. Button handlers read it at tap time, so
         * buttons set before create still report the finished dialog.
         */
        private TYCommonDialog built;
        /**
         * Read only in build, so the two setters may be called in any order; create alone leaves
         * touch-outside at the platform default.
         */
        private boolean cancelOnTouchOutside = true;
        private boolean cancelable = true;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setConfirmButton(String text, ITYCommonDialog.OnClickListener listener) {
            builder.setPositiveButton(text, tell(listener));
            return this;
        }

        public Builder setCancelButton(String text, ITYCommonDialog.OnClickListener listener) {
            builder.setNegativeButton(text, tell(listener));
            return this;
        }

        public Builder setPositiveButton(String text, ITYCommonDialog.OnClickListener listener) {
            return setConfirmButton(text, listener);
        }

        public Builder setNegativeButton(String text, ITYCommonDialog.OnClickListener listener) {
            return setCancelButton(text, listener);
        }

        private DialogInterface.OnClickListener tell(ITYCommonDialog.OnClickListener listener) {
            // The platform's button constant arrives as which, e.g. BUTTON_POSITIVE for confirm,
            // and is passed on unchanged; with a null listener a tap only lets the AlertDialog
            // close itself.
            return (dialog, which) -> {
                if (listener != null) {
                    listener.onClick(built, which);
                }
            };
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setCancelButton(String text) {
            return setCancelButton(text, null);
        }

        public Builder setCancelable(boolean cancelable) {
            // Given to the platform builder at once and also kept for build's touch-outside rule.
            builder.setCancelable(cancelable);
            this.cancelable = cancelable;
            return this;
        }

        /** The kit's button layout; this dialog has one. */
        public Builder setButtonStyle(int style) {
            return this;
        }

        /** The kit's title style; this dialog has one. */
        public Builder setTitleStyle(int style) {
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public TYCommonDialog show() {
            TYCommonDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /** The dialog, made and not shown yet. */
        public TYCommonDialog build() {
            TYCommonDialog dialog = create();
            // Closing on an outside touch needs both flags: setCancelable(false) with the default
            // touch-outside true gives false, so an outside touch is ignored.
            dialog.dialog.setCanceledOnTouchOutside(cancelable && cancelOnTouchOutside);
            return dialog;
        }

        public TYCommonDialog create() {
            built = new TYCommonDialog(builder.create());
            return built;
        }
    }
}
