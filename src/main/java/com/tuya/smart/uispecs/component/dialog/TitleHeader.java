/*
 * Makes a dialog header from one centred TextView that holds the title, with 16 dp padding and an
 * optional bold face.
 */
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

/** A dialog's header: its title, in bold when asked. */
public class TitleHeader extends CustomViewContent {

    public TitleHeader(Context context, String title, boolean bold) {
        super(context, titleView(context, title, bold));
    }

    /**
     * The view has to be built before super runs, so this helper is static; an instance method
     * cannot be called in the super argument.
     */
    private static TextView titleView(Context context, String title, boolean bold) {
        TextView view = new TextView(context);
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        // At density 3.0 the 16 dp padding is 48 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }
}
