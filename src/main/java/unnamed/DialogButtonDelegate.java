/*
 * Builds a dialog footer of one full-width button with a minimum height of 48 dp. A tap hands the
 * button's text to the listener, and the listener's answer decides whether the dialog closes.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

/**
 * A dialog's bottom with one button: a tap tells the listener (with the button's text), and closes the dialog when the listener says so.
 */
public class DialogButtonDelegate implements DialogFooterProvider {
    private final Context context;
    private final String text;
    private final BooleanConfirmAndCancelListener listener;

    public DialogButtonDelegate(Context context, String text, BooleanConfirmAndCancelListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    @Override
    public View createView(final CustomDialog dialog) {
        // A new view is made on each call, so each dialog gets its own button, bound to that
        // dialog.
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setMinHeight(DensityUtils.dp2px(context, 48));
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(v -> {
            // With no listener the tap always dismisses the dialog; if onConfirm returns false,
            // the dialog stays open.
            if (listener == null || listener.onConfirm(text)) {
                dialog.dismiss();
            }
        });
        return button;
    }

    @Override
    public void bindContent(DialogContentProvider contentProvider) {
    }
}
