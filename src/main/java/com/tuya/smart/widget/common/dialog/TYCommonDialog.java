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

    public static class Builder {
        private final AlertDialog.Builder builder;
        private TYCommonDialog built;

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

        private DialogInterface.OnClickListener tell(ITYCommonDialog.OnClickListener listener) {
            return (dialog, which) -> {
                if (listener != null) {
                    listener.onClick(built, which);
                }
            };
        }

        public TYCommonDialog create() {
            built = new TYCommonDialog(builder.create());
            return built;
        }
    }
}
