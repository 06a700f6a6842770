/*
 * Shows a dialog built from a fixed bottom-title layout and writes the caller's text into its
 * title view. The constructor stores the title and then fills it in, so the text is set once, when
 * the dialog is built.
 */
package com.tuya.community.family.management.view.widget;

import android.content.Context;
import android.widget.TextView;

import com.tuya.community.family.management.view.R;
import com.tuya.smart.uispecs.component.dialog.s;

import unnamed.Tracer;

public class BottomTitleDialog extends s {
    private String title;

    public BottomTitleDialog(Context context, String title) {
        super(context, R.layout.family_community_dialog_bottom_title);
        // The field must be assigned before initTitle runs, because initTitle reads it to fill the
        // view.
        this.title = title;
        initTitle();
    }

    private void initTitle() {
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        // If the layout has no tv_title view, findViewById returns null and the setText call below
        // throws.
        TextView titleView = (TextView) a_4.findViewById(R.id.tv_title);
        titleView.setText(title);
    }

}
