/*
 * Builds a vertical list with one centred, full-width text row per choice, in array order, each
 * time createView is called, and wires every row to the listener and to the dialog passed in.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

/**
 * A dialog body listing choices: a tap tells the listener the choice's index, and closes the dialog when the
 * listener says so.
 */
public class ChoiceItemsDelegate implements DialogContentProvider {
    private final Context context;
    private final String[] choices;
    private final BooleanConfirmAndCancelListener listener;
    /** The choices' text colour resource; 0 keeps the theme's. */
    private final int textColorRes;

    public ChoiceItemsDelegate(Context context, String[] choices, BooleanConfirmAndCancelListener listener) {
        this(context, choices, 0, listener);
    }

    public ChoiceItemsDelegate(Context context, String[] choices, int textColorRes, BooleanConfirmAndCancelListener listener) {
        this.context = context;
        this.choices = choices;
        this.textColorRes = textColorRes;
        this.listener = listener;
    }

    @Override
    public View createView(final CustomDialog dialog) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < choices.length; i++) {
            // The loop index is copied to a final local because the click lambda needs an
            // effectively final value.
            final int index = i;
            TextView choice = new TextView(context);
            choice.setText(choices[i]);
            if (textColorRes != 0) {
                choice.setTextColor(context.getResources().getColor(textColorRes));
            }
            choice.setGravity(Gravity.CENTER);
            // Each row is at least 48 dp tall, converted to pixels for the current screen density.
            choice.setMinHeight(DensityUtils.dp2px(context, 48));
            choice.setOnClickListener(v -> {
                // With no listener, any tap dismisses; otherwise onConfirm gets the tapped index,
                // so tapping the second of {"Yes", "No"} passes 1, and the dialog closes only if
                // it returns true.
                if (listener == null || listener.onConfirm(index)) {
                    dialog.dismiss();
                }
            });
            list.addView(choice, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return list;
    }
}
